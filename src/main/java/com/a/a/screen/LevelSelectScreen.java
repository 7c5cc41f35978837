/*
 * Runs the level-select scene: it loads the artwork, lays out 25 level buttons over 8 swipeable
 * pages, and draws the selected level's info panel. finishAnimation builds the buttons and child
 * controls, onResume reselects the highest unlocked level, and touch handlers change page or
 * selection. Both selection paths end in updateSelection, which writes per-level settings into the
 * shared static GameState fields and enables or disables the attack button. onUpdate moves the two
 * scroll offsets toward the current page, and onDraw reads them each frame. selectedLevel must
 * stay in 1–25 before drawing.
 */
package com.a.a.screen;

import com.t3.scene.AnimatedSprite;
import com.t3.scene.Painter;
import com.t3.scene.Scene;
import com.t3.t3opengl.GameServices;
import com.t3.t3opengl.Sprite;
import com.zalbenia.star2015.push.GameState;

public final class LevelSelectScreen extends Scene {

	/** 游戏等级界面 */

	private Sprite[] levelButtons;//关卡按钮

	/**
	 * Top-left corner of each button, stored after placeLevelButton subtracts half the sprite size
	 * from the centre it is given; the values are page-local, with no page offset.
	 */
	private float[] levelButtonX;
	private float[] levelButtonY;
	/**
	 * Scale of the selection ring drawn over each button, not of the button itself.
	 */
	private float[] levelButtonScale;
	
	/**
	 * Extra shift of the ring and lock from the button centre; only level 24 uses nonzero values.
	 */
	private float[] levelOffsetX;
	private float[] levelOffsetY;

	/**
	 * 1-based level number; onDraw indexes arrays with selectedLevel - 1, so 0, the default before
	 * finishAnimation or onResume runs, is out of range.
	 */
	public int selectedLevel;

	/**
	 * Grows by one per onUpdate call and is passed into the ring draw, so the ring changes every
	 * frame.
	 */
	private float animTime;

	private Sprite levelBgTexture;//背景图片
	private Sprite levelTopTexture;//上方图片
	private Sprite levelBottomTexture; //下方图片
	private Sprite levelChooseTexture;//被选中的关卡图片

	private Sprite levelInfoBgTexture;//当关卡选中的信息背景图片
	private Sprite[] levelNameTextures;//关卡名字
	private Sprite levelValueTexture;
	private Sprite[] bossTextures;//boss图片
	public float valueA;
	public float valueB;
	public float valueC;

	private Sprite levelLockTexture;//锁的图片

	/**
	 * Background shift, 53 per page, while scrollY shifts the buttons 480 per page, so the
	 * background scrolls more slowly.
	 */
	private int bgScrollX;
	private int scrollY;
	public static boolean flagOne = true;
	public static boolean flagTwo = true;
	public static boolean flagThree = true;
	
	public static AnimatedSprite attackButton;//进入关卡的按钮
	public static AnimatedSprite backButton;//返回按钮
	public static AnimatedSprite arrowLeftButton;//左箭头
	public static AnimatedSprite arrowRightButton;//右箭头
	boolean scrolling;
	/**
	 * 25 levels fill 8 pages: pages 1–7 hold three levels each and page 8 holds levels 22–25.
	 */
	int maxPage = 8;
	/**
	 * 1-based page number; a page's first level is (currentPage - 1) * 3 + 1.
	 */
	public int currentPage;
	/**
	 * Where the last accepted touch went down; onTouchUp compares against it for both swipe and
	 * tap.
	 */
	private float touchDownX;
	private float touchDownY;
	HintPointer hintPanel;

	public LevelSelectScreen(String name) {
		super(name);

		// Only static artwork is loaded here; the button sprites and child controls are created in
		// finishAnimation.
		levelBgTexture = GameServices.getResource("levelBg");
		levelTopTexture = GameServices.getResource("levelTop");
		levelBottomTexture = GameServices.getResource("levelBottom");
		levelChooseTexture = GameServices.getResource("levelchoose");
		levelInfoBgTexture = GameServices.getResource("levelInfoBg");
		levelValueTexture = GameServices.getResource("levelValue");
		levelLockTexture = GameServices.getResource("level_lock");

		// Resource names run from levelName1 to levelName25, so index i holds the name of level i
		// + 1.
		levelNameTextures = new Sprite[25];
		for (int i = 0; i < 25; i++) {
			levelNameTextures[i] = GameServices
					.getResource("levelName" + (i + 1));
		}

		// One entry per level, indexed by selectedLevel - 1; levels 13–24 reuse the first eleven
		// boss sprites in order, and level 25 reuses boss2.
		bossTextures = new Sprite[25];
		bossTextures[0] = GameServices.getResource("boss1");
		bossTextures[1] = GameServices.getResource("boss2");
		bossTextures[2] = GameServices.getResource("boss3");
		bossTextures[3] = GameServices.getResource("boss4");
		bossTextures[4] = GameServices.getResource("boss5");
		bossTextures[5] = GameServices.getResource("boss6");
		bossTextures[6] = GameServices.getResource("boss7");
		bossTextures[7] = GameServices.getResource("boss8");
		bossTextures[8] = GameServices.getResource("boss9");
		bossTextures[9] = GameServices.getResource("boss10");
		bossTextures[10] = GameServices.getResource("boss11");
		bossTextures[11] = GameServices.getResource("boss11");//使用两次
		bossTextures[12] = GameServices.getResource("boss1");
		bossTextures[13] = GameServices.getResource("boss2");
		bossTextures[14] = GameServices.getResource("boss3");
		bossTextures[15] = GameServices.getResource("boss4");
		bossTextures[16] = GameServices.getResource("boss5");
		bossTextures[17] = GameServices.getResource("boss6");
		bossTextures[18] = GameServices.getResource("boss7");
		bossTextures[19] = GameServices.getResource("boss8");
		bossTextures[20] = GameServices.getResource("boss9");
		bossTextures[21] = GameServices.getResource("boss10");
		bossTextures[22] = GameServices.getResource("boss11");
		bossTextures[23] = GameServices.getResource("boss11");
		bossTextures[24] = GameServices.getResource("boss2");
	}

	/**
	 * Takes the button centre and converts it to a top-left corner, so draw and hit-test code add
	 * back half the width and height to find the centre again.
	 */
	private void placeLevelButton(int index, String name, float levelBtnX,
			float levelBtnY, float levelBtnScale, float offsetX, float offsetY) {
		this.levelButtons[index] = GameServices.getResource(name);
		// For example, a centre x of 169 on a 100-wide sprite gives a left edge of 119.
		this.levelButtonX[index] = levelBtnX
				- this.levelButtons[index].getOriginalWidth() / 2.0f;
		this.levelButtonY[index] = levelBtnY
				- this.levelButtons[index].getOriginalHeight() / 2.0f;
		this.levelButtonScale[index] = levelBtnScale;
		levelOffsetX[index] = offsetX;
		levelOffsetY[index] = offsetY;
	}

	/** 进入游戏场景 */
	void startLevel() {
		// The round is set up before the scene switch, so the game scene starts from its values.
		GameState.startNewRound();
		changeSceneAnimated("game", true);
	}

	@Override
	public void onUpdate() {
		this.animTime++;// 动画帧-当前被选中的关卡时，动画帧播放
		// Moves both offsets by a fixed step each frame until bgScrollX reaches the page target.
		// Then both are set to the exact page values and scrolling stops.
		if (scrolling) {
			// From page 1 to page 2 the target is 53. bgScrollX goes 0, 5, …, 55 on the 11th frame
			// and is clamped to 53. scrollY reaches 396 and is then set to 480.
			int targetX = (this.currentPage - 1) * 53;
			if (this.bgScrollX < targetX) {
				bgScrollX += 5;
				scrollY += 36;
				if (bgScrollX >= targetX) {
					bgScrollX = targetX;
					// The two step sizes don't finish on the same frame, so scrollY is set
					// directly to its page value here instead of being stepped there.
					scrollY = (currentPage - 1) * 480;
					scrolling = false;
				}
			} else {
				bgScrollX -= 5;
				scrollY -= 36;
				if (bgScrollX <= targetX) {
					bgScrollX = targetX;
					scrollY = (currentPage - 1) * 480;
					scrolling = false;
				}
			}
		}

	}

	@Override
	public void onStateChanged(int state) {
	}

	@Override
	public void onDraw(Painter g) {

		// Drawn first so the top bar, bottom bar and buttons layer over it.
		g.drawSprite(levelBgTexture, 0 - bgScrollX, 0, 0, 0, 1, 1, 0, -1);// 绘制背景
		g.drawSprite(levelTopTexture, 240.19202f, 24.686401f,
				0.5f, 0.5f, 1, 1, 0, -1);// 绘制上方
		g.drawSprite(levelBottomTexture, 240.19202f, 772.6176f,
				0.5f, 0.5f, 1, 1, 0, -1); // 绘制下方

		float offsetX;
		// Each button's screen x is its page-local x plus its page index times 480, minus scrollY,
		// so the current page's buttons land at offset 0 once scrolling settles.
		for (int i = 0; i < 25; i++) {
			// Level 25 (i = 24) would get page index 8 from i / 3. Subtracting one puts it on page
			// index 7 alongside levels 22–24.
			if (i == 24) {
				offsetX = (i / 3 - 1) * 480 - scrollY;
			} else {
				offsetX = (i / 3) * 480 - scrollY;
			}
			// Only x moves with the page; y is the same on every page.
			float left = levelButtonX[i] + offsetX;
			float top = levelButtonY[i];

			g.drawSprite(levelButtons[i], left, top, 0, 0, 1, 1, 0, -1);

			// Levels whose index is at or above unlockedLevel are drawn locked. This matches the
			// attack button rule in updateSelection.
			if (i >= GameState.unlockedLevel) {
				// The lock is centred 50 below the button centre, shifted by levelOffsetX.
				g.drawSprite(levelLockTexture,
						levelOffsetX[i] + left + levelButtons[i].getOriginalWidth()
								/ 2.0f, levelButtons[i].getOriginalHeight()
								/ 2.0f + top + 50, 0.5f, 0.5f, 1, 1, 0, -1);
			}

			// The ring is centred on the button centre plus levelOffsetX/Y and scaled by
			// levelButtonScale.
			if (selectedLevel == i + 1) {
				float cx = levelOffsetX[i] + left + levelButtons[i].getOriginalWidth() / 2.0f;
				float cy = levelOffsetY[i] + top + levelButtons[i].getOriginalHeight() / 2.0f;
				g.drawSprite(levelChooseTexture, cx, cy, 0.5f, 0.5f,
						levelButtonScale[i],
						levelButtonScale[i], animTime, -1);

			}
		}
		
		
		g.drawSprite(levelInfoBgTexture, 246.86401f, 214.83841f, 0.5f, 0.5f, 1, 1, 0, -1);
		// Indexed by selectedLevel - 1, so this line needs selectedLevel in 1–25.
		g.drawSprite(levelNameTextures[selectedLevel - 1], 385.6416f, 140.7792f,
				0.5f, 0.5f, 1, 1, 0, -1);

		// valueA, valueB and valueC, set per level in updateSelection, fill the argument that
		// other calls set to 1. With the 0 first anchor, each bar stretches from the fixed x of
		// 276.22.
		g.drawSprite(levelValueTexture, 276.22083f,
				240.8592f, 0, 0.5f, valueA, 1, 0, -1);
		g.drawSprite(levelValueTexture, 276.22083f,
				260.208f, 0, 0.5f, valueB, 1, 0, -1);
		g.drawSprite(levelValueTexture, 276.22083f,
				279.55682f, 0, 0.5f, valueC, 1, 0, -1);
		String promptInfo = null;
		// Each case draws that level's boss sprite at the same spot and scale and picks its line
		// of text. A selectedLevel outside 1–25 leaves promptInfo null.
		switch (selectedLevel) {
		case 1:
			g.drawSprite(bossTextures[selectedLevel - 1], 142.7808f, 211.50241f, 0.5f,
					0.5f, 0.45f, 0.45f, 0, -1);
			promptInfo = "哭泣吧，战栗吧，恐惧吧，噩梦来临！！";
			break;
		case 2:
			g.drawSprite(bossTextures[selectedLevel - 1], 142.7808f, 211.50241f, 0.5f,
					0.5f, 0.45f, 0.45f, 0, -1);
			promptInfo = "我要捏碎你的头颅！吞噬你那卑微的灵魂！";
			break;
		case 3:
			g.drawSprite(bossTextures[selectedLevel - 1], 142.7808f, 211.50241f, 0.5f,0.5f, 0.45f, 0.45f, 0, -1);
			promptInfo = "我就是为了杀戮而存在，我是杀戮之王！";
			break;
		case 4:
			g.drawSprite(bossTextures[selectedLevel - 1], 142.7808f, 211.50241f, 0.5f,
					0.5f, 0.45f, 0.45f, 0, -1);
			promptInfo = "神说，短视者必将堕落！愚昧者终归虚无！";
			break;
		case 5:
			g.drawSprite(bossTextures[selectedLevel - 1], 142.7808f, 211.50241f, 0.5f,
					0.5f, 0.45f, 0.45f, 0, -1);
			promptInfo = "战栗吧，凡人，黑暗降临的时刻到来了！";
			break;
		case 6:
			g.drawSprite(bossTextures[selectedLevel - 1], 142.7808f, 211.50241f, 0.5f,
					0.5f, 0.45f, 0.45f, 0, -1);
			promptInfo = "真的那么渴求一死吗？我很乐意成全你们。";
			break;
		case 7:
			g.drawSprite(bossTextures[selectedLevel - 1], 142.7808f, 211.50241f, 0.5f,
					0.5f, 0.45f, 0.45f, 0, -1);
			promptInfo = "我要没收你的生命！终止你的呼吸吧。";
			break;
		case 8:
			g.drawSprite(bossTextures[selectedLevel - 1], 142.7808f, 211.50241f, 0.5f,
					0.5f, 0.45f, 0.45f, 0, -1);
			promptInfo = "能量，力量！欢迎来到虚无！";
			break;
		case 9:
			g.drawSprite(bossTextures[selectedLevel - 1], 142.7808f, 211.50241f, 0.5f,
					0.5f, 0.45f, 0.45f, 0, -1);
			promptInfo = "真遗憾你们已经没有人可以阻止我了！";
			break;
		case 10:
			g.drawSprite(bossTextures[selectedLevel - 1], 142.7808f, 211.50241f, 0.5f,
					0.5f, 0.45f, 0.45f, 0, -1);
			promptInfo = "邪恶是这个宇宙最崇高的道德！";
			break;
		case 11:
			g.drawSprite(bossTextures[selectedLevel - 1], 142.7808f, 211.50241f, 0.5f,
					0.5f, 0.45f, 0.45f, 0, -1);
			promptInfo = "闭上双眼，长眠吧. 死亡降临到你的头上。";
			break;
		case 12:
			g.drawSprite(bossTextures[selectedLevel - 1], 142.7808f, 211.50241f, 0.5f,
					0.5f, 0.45f, 0.45f, 0, -1);
			promptInfo = "可笑的凡人，在烈焰之子面前灰飞烟灭吧！";
			break;
		case 13:
			g.drawSprite(bossTextures[selectedLevel - 1], 142.7808f, 211.50241f, 0.5f,
					0.5f, 0.45f, 0.45f, 0, -1);
			promptInfo = "跑吧，懦夫，为你低贱的生命求饶吧！";
			break;
		case 14:
			g.drawSprite(bossTextures[selectedLevel - 1], 142.7808f, 211.50241f, 0.5f,
					0.5f, 0.45f, 0.45f, 0, -1);
			promptInfo = "我存在的唯一目的，就是毁灭！";
			break;
		case 15:
			g.drawSprite(bossTextures[selectedLevel - 1], 142.7808f, 211.50241f, 0.5f,
					0.5f, 0.45f, 0.45f, 0, -1);
			promptInfo = "世间的一切种族终将灭绝，这是迟早的事情。";
			break;
		case 16:
			g.drawSprite(bossTextures[selectedLevel - 1], 142.7808f, 211.50241f, 0.5f,
					0.5f, 0.45f, 0.45f, 0, -1);
			promptInfo = "我会把你送上绝路，来吧，品尝毒蝎的愤怒吧！";
			break;
		case 17:
			g.drawSprite(bossTextures[selectedLevel - 1], 142.7808f, 211.50241f, 0.5f,
					0.5f, 0.45f, 0.45f, 0, -1);
			promptInfo = "死亡是唯一的解脱方式！";
			break;
		case 18:
			g.drawSprite(bossTextures[selectedLevel - 1], 142.7808f, 211.50241f, 0.5f,
					0.5f, 0.45f, 0.45f, 0, -1);
			promptInfo = "沙漠，扬起你的沙砾，遮蔽太阳的光芒吧！";
			break;
		case 19:
			g.drawSprite(bossTextures[selectedLevel - 1], 142.7808f, 211.50241f, 0.5f,
					0.5f, 0.45f, 0.45f, 0, -1);
			promptInfo = "尘归尘，土归土...";
			break;
		case 20:
			g.drawSprite(bossTextures[selectedLevel - 1], 142.7808f, 211.50241f, 0.5f,
					0.5f, 0.45f, 0.45f, 0, -1);
			promptInfo = "笼罩在我羽翼之下的，唯有黑暗与死亡！";
			break;
		case 21:
			g.drawSprite(bossTextures[selectedLevel - 1], 142.7808f, 211.50241f, 0.5f,
					0.5f, 0.45f, 0.45f, 0, -1);
			promptInfo = "我就知道，总有一天，猎人会变成....猎物!";
			break;
		case 22:
			g.drawSprite(bossTextures[selectedLevel - 1], 142.7808f, 211.50241f, 0.5f,
					0.5f, 0.45f, 0.45f, 0, -1);
			promptInfo = "阴影将随我们成长，混乱将籍四处播散！";
			break;
		case 23:
			g.drawSprite(bossTextures[selectedLevel - 1], 142.7808f, 211.50241f, 0.5f,
					0.5f, 0.45f, 0.45f, 0, -1);
			promptInfo = "来到这，是你们犯下的最愚蠢的错误！";
			break;
		case 24:
			g.drawSprite(bossTextures[selectedLevel - 1], 142.7808f, 211.50241f, 0.5f,
					0.5f, 0.45f, 0.45f, 0, -1);
			promptInfo = "让恐惧与迷茫开始演奏吧!";
			break;
		case 25:
			g.drawSprite(bossTextures[selectedLevel - 1], 142.7808f, 211.50241f, 0.5f,
					0.5f, 0.45f, 0.45f, 0, -1);
			promptInfo = "朋友，欢迎参加这场火焰的盛宴，狂欢至死吧！";
			break;
		}
		// Draws the chosen line of text for the selected level inside a 220 by 56 area next to the
		// boss.
		g.drawText(promptInfo, 230.184f, 173.472f, 220, 56);
		
	}

	@Override
	public boolean onKeyDown() {
		return false;
	}

	@Override
	public boolean onKeyUp() {
		return false;
	}

	@Override
	public boolean onTouchDown(int fidx, float x, float y) {
		// Touches at or below y = 691.22 are not recorded here and return false, so onTouchUp then
		// compares against the previous down point.
		if (y < 691.21924f) {
			touchDownX = x;
			touchDownY = y;
			return true;
		}
		return false;
	}

	@Override
	public boolean onTouchMove(float x, float y) {
		return false;
	}

	@Override
	public boolean onTouchUp(float x, float y) {
		// A horizontal move of more than 100 counts as a swipe, measured on the int-truncated
		// difference. A swipe returns before any tap test, so a swipe never also selects a button.
		if (Math.abs((int) (x - touchDownX)) > 100) {
			// Swiping left moves forward a page. The page bounds 1 and maxPage leave swipes at
			// either end with no effect.
			if (x < touchDownX && currentPage < maxPage) {
				currentPage++;
				scrolling = true;
				// The first level on the new page becomes selected: page 3 gives (3 - 1) * 3 + 1 =
				// 7.
				selectedLevel = (currentPage - 1) * 3 + 1;
				updateSelection();
			} else if (x > touchDownX && currentPage > 1) {
				currentPage--;
				scrolling = true;
				selectedLevel = (currentPage - 1) * 3 + 1;
				updateSelection();
			}
			return false;
		}
		// Only the current page's buttons are tested: start 0 on page 1 covers levels 1–3, and
		// start 21 with len 4 on page 8 covers levels 22–25.
		int start = (currentPage - 1) * 3;
		int len = 3;
		// 最后一页有四个关卡
		if (currentPage == 8) {
			len = 4;
		}
		for (int i = 0; i < len; i++) {
			int j = start + i;
			if (j > 24) {
				break;
			}
			// Both the down point and the up point must fall inside the button. The rectangle is
			// page-local with no scroll offset, which matches the drawn position only once
			// scrolling has settled.
			if (touchDownX > levelButtonX[j] && x > levelButtonX[j]
					&& touchDownX < levelButtonX[j]
							+ levelButtons[j].getOriginalWidth()
					&& x < levelButtonX[j] + levelButtons[j].getOriginalWidth()
					&& touchDownY > levelButtonY[j] && y > levelButtonY[j]
					&& touchDownY < levelButtonY[j]
							+ levelButtons[j].getOriginalHeight()
					&& y < levelButtonY[j]
							+ levelButtons[j].getOriginalHeight()) {
				selectedLevel = j + 1;
				updateSelection();
				break;
			}

		}

		return false;
	}

	@Override
	public void finishAnimation() {
		// Starts on the highest unlocked level, so unlockedLevel must be at least 1 before the first
		// draw; after level 25 is cleared it is 26, and level 25 stays selected.
		selectedLevel = Math.min(GameState.unlockedLevel, 25);
		// The formula would give (25 - 1) / 3 + 1 = 9 for level 25, one past maxPage, so level 25
		// maps to page 8 directly.
		if (selectedLevel == 25) {
			currentPage = maxPage;
		} else {
			currentPage = (selectedLevel - 1) / 3 + 1;
		}
		scrolling = false;
		// Both offsets jump straight to the page values with no scroll animation on this entry.
		bgScrollX = (currentPage - 1) * 53;
		scrollY = (currentPage - 1) * 480;

		// The arrays are allocated here, so placeLevelButton and the onDraw and onTouchUp lookups
		// depend on finishAnimation having run.
		levelButtons = new Sprite[25];
		levelButtonX = new float[25];
		levelButtonY = new float[25];
		levelButtonScale = new float[25];
		levelOffsetX = new float[25];
		levelOffsetY = new float[25];
		// 设置关卡按钮图片（文件名，按钮的x，按钮的y，选中图标大小，选中图标偏移x，选中图标偏移y）
		placeLevelButton(0, "level1", 169.0f, 594.0f, 1.0441177f, 0, 0);
		placeLevelButton(1, "level2", 204.0f, 402.0f, 0.7647059f, 0, 0);
		placeLevelButton(2, "level3", 385.0f, 514.0f, 0.7132353f, 0, 0);
		placeLevelButton(3, "level4", 132.0f, 432.0f, 1.1985294f, 0, 0);
		placeLevelButton(4, "level5", 219.0f, 608.0f, 1.1691177f, 0,
				0);
		placeLevelButton(5, "level6", 408.0f, 495.0f, 0.6764706f,
				0, 0);
		placeLevelButton(6, "level7", 119.0f, 417.0f, 0.8088235f, 0,
				0);
		placeLevelButton(7, "level8", 211.0f, 580.0f, 1.257353f, 0,
				0);
		placeLevelButton(8, "level9", 377.0f, 482.0f, 0.77205884f, 0,
				0);
		placeLevelButton(9, "level10", 87.0f, 470.0f, 0.77205884f, 0, 0);
		placeLevelButton(10, "level11", 207.0f, 601.0f, 1.1911764f,
				0, 0);
		placeLevelButton(11, "level12", 375.0f, 475.0f, 0.86764705f, 0,
				0);
		placeLevelButton(12, "level13", 103.0f, 414.0f, 0.7058824f,
				0, 0);
		placeLevelButton(13, "level14", 214.0f, 589.0f, 1.3161764f, 0,
				0);
		placeLevelButton(14, "level15", 381.0f, 474.0f, 0.9485294f,
				0, 0);
		placeLevelButton(15, "level16", 76.0f, 498.0f, 0.7647059f,
				0, 0);
		placeLevelButton(16, "level17", 250.0f, 596.0f, 1.2794118f,
				0, 0);
		placeLevelButton(17, "level18", 373.0f, 427.0f, 1.1691177f,
				0, 0);
		placeLevelButton(18, "level19", 118.0f, 496.0f, 0.77205884f,
				0, 0);
		placeLevelButton(19, "level20", 277.0f, 604.0f, 1.1911764f,
				0, 0);
		placeLevelButton(20, "level21", 396.0f, 404.0f, 0.74264705f,
				0, 0);
		placeLevelButton(21, "level22", 102.0f, 516.0f, 0.85294116f,
				0, 0);
		placeLevelButton(22, "level23", 176.0f, 392.0f, 0.625f,
				0, 0);
		// Level 24 is the only button that shifts its ring and lock, by 32 right and 9 down.
		placeLevelButton(23, "level24", 235.0f, 615.0f, 0.88235295f,
				32.0f, 9.0f);
		placeLevelButton(24, "level25", 342.0f, 451.0f, 0.9632353f,
				0, 0);

		// The button starts with the attackDisable image and attackUp as its alternate frame;
		// updateSelection then switches its animation on or off.
		attackButton = new RetryButton(this, GameServices.getResource("attackOn"));
		attackButton.image = GameServices.getResource("attackDisable");
		attackButton.setAltFrames(new Sprite[] { GameServices
				.getResource("attackUp") });
		addChild(attackButton);
		backButton = new ShopButton(this, GameServices.getResource("backOn"));
		backButton.setAltFrames(new Sprite[] { GameServices
				.getResource("backUp") });
		addChild(backButton);
		// 选择关卡界面，关卡按钮加上箭头
		arrowLeftButton = new DecreaseButton(this,
				GameServices.getResource("arrowLeft"));
		addChild(arrowLeftButton);
		arrowRightButton = new LevelUpButton(this,
				GameServices.getResource("arrowRight"));
		addChild(arrowRightButton);
		// Called last because updateSelection calls attackButton.setAnimated, which needs the
		// button created above.
		updateSelection();
	}

	@Override
	public void onResume() {
		
		// Set here and cleared in onPause, so the flag is true only while this scene is active.
		GameState.isPurchased = true;
		selectedLevel = Math.min(GameState.unlockedLevel, 25);
		// updateSelection reads only selectedLevel and GameState, so running it before currentPage
		// is recomputed is fine.
		updateSelection();
		if (selectedLevel == 25) {
			currentPage = 8;
		} else {
			currentPage = (selectedLevel - 1) / 3 + 1;
		}
		// Unlike finishAnimation, the offsets are not reset here. onUpdate scrolls from their
		// previous position to the recomputed page.
		scrolling = true;
		// When tutorial step 1 is open, it is advanced and a chooseLevel hint pointer is added,
		// with a ResultAction listener on its point_touch event.
		if(GameServices.tutorial.isStepOpen(1))
		{
			GameServices.tutorial.setStep(1, 1);
			hintPanel = new HintPointer(HintType.chooseLevel);
			this.addChild(hintPanel);
			hintPanel.addListener("point_touch", new ResultAction(this));
		}
		
	}

	@Override
	public void onPause() {
		GameState.isPurchased = false;
	}

	@Override
	public void onEnter() {
		// 播放选择界面-音乐
		GameServices.soundPlayer.playMusic("menuMusic");
	}

	@Override
	public void onLeave() {
		// Pairs with onEnter so the menu music plays only while this scene is shown.
		GameServices.soundPlayer.stopMusic("menuMusic");
	}

	public void updateSelection() {
		// The game later reads stageIndex as the chosen level; it is written even if the level is
		// locked.
		GameState.stageIndex = selectedLevel;
		// Level n is playable when unlockedLevel >= n; onDraw uses the same rule for its lock
		// icons.
		if (GameState.unlockedLevel >= selectedLevel) {
			this.attackButton.setAnimated(true);
		} else {
			this.attackButton.setAnimated(false);
		}
		// In this table, speedLevel is (level - 1) / 5 + 1 and playerLevel is (level - 1) % 5 + 1.
		// For example, level 6 gives 2 and 1, and level 25 gives 5 and 5. A value outside 1–25
		// changes none of these fields.
		switch (selectedLevel) {
		// Level 1 sets maxLevelTier, lastLevel, bestLevel and GameState.selectedLevel back to the
		// values GameState starts with, which a first visit plays level 1 with.
		case 1:
			// Each level's bars shift by one from the level before: level n + 1's valueA is level
			// n's valueB, and its valueB is level n's valueC. For example, level 1's 0.5 and 0.35
			// become level 2's 0.5 and 0.35.
			this.valueA = 0.3f;
			this.valueB = 0.5f;
			this.valueC = 0.35f;
			GameState.speedLevel = 1;
			GameState.playerLevel = 1;
			GameState.maxLevelTier = 2;
			GameState.lastLevel = 2;
			GameState.bestLevel = 2;
			GameState.selectedLevel = 2;
			break;

		case 2:
			this.valueA = 0.5f;
			this.valueB = 0.35f;
			this.valueC = 0.6f;
			GameState.speedLevel = 1;
			GameState.playerLevel = 2;
			GameState.maxLevelTier = 2;
			GameState.lastLevel = 1;
			GameState.bestLevel = 1;
			GameState.selectedLevel = 1;
			break;
		case 3:
			this.valueA = 0.35f;
			this.valueB = 0.6f;
			this.valueC = 0.45f;
			GameState.speedLevel = 1;
			GameState.playerLevel = 3;
			GameState.maxLevelTier = 2;
			GameState.lastLevel = 2;
			GameState.bestLevel = 1;
			GameState.selectedLevel = 1;
			break;
		case 4:
			this.valueA = 0.6f;
			this.valueB = 0.45f;
			this.valueC = 0.65f;
			GameState.speedLevel = 1;
			GameState.playerLevel = 4;
			GameState.maxLevelTier = 3;
			GameState.lastLevel = 2;
			GameState.bestLevel = 2;
			GameState.selectedLevel = 1;
			break;
		case 5:
			this.valueA = 0.45f;
			this.valueB = 0.65f;
			this.valueC = 0.55f;
			GameState.speedLevel = 1;
			GameState.playerLevel = 5;
			GameState.maxLevelTier = 3;
			GameState.lastLevel = 2;
			GameState.bestLevel = 2;
			GameState.selectedLevel = 2;
			break;
		case 6:
			this.valueA = 0.65f;
			this.valueB = 0.55f;
			this.valueC = 0.7f;
			GameState.speedLevel = 2;
			GameState.playerLevel = 1;
			GameState.maxLevelTier = 5;
			GameState.lastLevel = 3;
			GameState.bestLevel = 2;
			GameState.selectedLevel = 2;
			break;
		case 7:
			this.valueA = 0.55f;
			this.valueB = 0.7f;
			this.valueC = 0.75f;
			GameState.speedLevel = 2;
			GameState.playerLevel = 2;
			GameState.maxLevelTier = 6;
			GameState.lastLevel = 3;
			GameState.bestLevel = 3;
			GameState.selectedLevel = 2;
			break;
		case 8:
			this.valueA = 0.7f;
			this.valueB = 0.75f;
			this.valueC = 0.6f;
			GameState.speedLevel = 2;
			GameState.playerLevel = 3;
			GameState.maxLevelTier = 6;
			GameState.lastLevel = 4;
			GameState.bestLevel = 3;
			GameState.selectedLevel = 2;
			break;
		case 9:
			this.valueA = 0.75f;
			this.valueB = 0.6f;
			this.valueC = 0.8f;
			GameState.speedLevel = 2;
			GameState.playerLevel = 4;
			GameState.maxLevelTier = 7;
			GameState.lastLevel = 4;
			GameState.bestLevel = 3;
			GameState.selectedLevel = 3;
			break;
		case 10:
			this.valueA = 0.6f;
			this.valueB = 0.8f;
			this.valueC = 0.85f;
			GameState.speedLevel = 2;
			GameState.playerLevel = 5;
			GameState.maxLevelTier = 8;
			GameState.lastLevel = 4;
			GameState.bestLevel = 3;
			GameState.selectedLevel = 3;
			break;
		case 11:
			this.valueA = 0.8f;
			this.valueB = 0.85f;
			this.valueC = 0.65f;
			GameState.speedLevel = 3;
			GameState.playerLevel = 1;
			GameState.maxLevelTier = 8;
			GameState.lastLevel = 4;
			GameState.bestLevel = 3;
			GameState.selectedLevel = 4;
			break;
		case 12:
			this.valueA = 0.85f;
			this.valueB = 0.65f;
			this.valueC = 0.7f;
			GameState.speedLevel = 3;
			GameState.playerLevel = 2;
			GameState.maxLevelTier = 9;
			GameState.lastLevel = 5;
			GameState.bestLevel = 3;
			GameState.selectedLevel = 4;
			break;
		case 13:
			this.valueA = 0.65f;
			this.valueB = 0.7f;
			this.valueC = 0.8f;
			GameState.speedLevel = 3;
			GameState.playerLevel = 3;
			GameState.maxLevelTier = 9;
			GameState.lastLevel = 5;
			GameState.bestLevel = 4;
			GameState.selectedLevel = 4;
			break;
		case 14:
			this.valueA = 0.7f;
			this.valueB = 0.8f;
			this.valueC = 0.65f;
			GameState.speedLevel = 3;
			GameState.playerLevel = 4;
			GameState.maxLevelTier = 9;
			GameState.lastLevel = 5;
			GameState.bestLevel = 4;
			GameState.selectedLevel = 5;
			break;
		// From level 15 onward maxLevelTier, lastLevel, bestLevel and GameState.selectedLevel stay
		// at 9, 5, 5 and 5, so only the bars, speedLevel and playerLevel still change.
		case 15:
			this.valueA = 0.8f;
			this.valueB = 0.65f;
			this.valueC = 0.5f;
			GameState.speedLevel = 3;
			GameState.playerLevel = 5;
			GameState.maxLevelTier = 9;
			GameState.lastLevel = 5;
			GameState.bestLevel = 5;
			GameState.selectedLevel = 5;
			break;
		case 16:
			this.valueA = 0.65f;
			this.valueB = 0.5f;
			this.valueC = 0.75f;
			GameState.speedLevel = 4;
			GameState.playerLevel = 1;
			GameState.maxLevelTier = 9;
			GameState.lastLevel = 5;
			GameState.bestLevel = 5;
			GameState.selectedLevel = 5;
			break;
		case 17:
			this.valueA = 0.5f;
			this.valueB = 0.75f;
			this.valueC = 0.8f;
			GameState.speedLevel = 4;
			GameState.playerLevel = 2;
			GameState.maxLevelTier = 9;
			GameState.lastLevel = 5;
			GameState.bestLevel = 5;
			GameState.selectedLevel = 5;
			break;
		case 18:
			this.valueA = 0.75f;
			this.valueB = 0.8f;
			this.valueC = 0.9f;
			GameState.speedLevel = 4;
			GameState.playerLevel = 3;
			GameState.maxLevelTier = 9;
			GameState.lastLevel = 5;
			GameState.bestLevel = 5;
			GameState.selectedLevel = 5;
			break;
		case 19:
			this.valueA = 0.8f;
			this.valueB = 0.9f;
			this.valueC = 0.75f;
			GameState.speedLevel = 4;
			GameState.playerLevel = 4;
			GameState.maxLevelTier = 9;
			GameState.lastLevel = 5;
			GameState.bestLevel = 5;
			GameState.selectedLevel = 5;
			break;
		case 20:
			this.valueA = 0.9f;
			this.valueB = 0.75f;
			this.valueC = 0.6f;
			GameState.speedLevel = 4;
			GameState.playerLevel = 5;
			GameState.maxLevelTier = 9;
			GameState.lastLevel = 5;
			GameState.bestLevel = 5;
			GameState.selectedLevel = 5;
			break;
		case 21:
			this.valueA = 0.75f;
			this.valueB = 0.6f;
			this.valueC = 0.8f;
			GameState.speedLevel = 5;
			GameState.playerLevel = 1;
			GameState.maxLevelTier = 9;
			GameState.lastLevel = 5;
			GameState.bestLevel = 5;
			GameState.selectedLevel = 5;
			break;
		case 22:
			this.valueA = 0.6f;
			this.valueB = 0.8f;
			this.valueC = 0.85f;
			GameState.speedLevel = 5;
			GameState.playerLevel = 2;
			GameState.maxLevelTier = 9;
			GameState.lastLevel = 5;
			GameState.bestLevel = 5;
			GameState.selectedLevel = 5;
			break;
		case 23:
			this.valueA = 0.8f;
			this.valueB = 0.85f;
			this.valueC = 0.9f;
			GameState.speedLevel = 5;
			GameState.playerLevel = 3;
			GameState.maxLevelTier = 9;
			GameState.lastLevel = 5;
			GameState.bestLevel = 5;
			GameState.selectedLevel = 5;
			break;
		case 24:
			this.valueA = 0.85f;
			this.valueB = 0.9f;
			this.valueC = 0.95f;
			GameState.speedLevel = 5;
			GameState.playerLevel = 4;
			GameState.maxLevelTier = 9;
			GameState.lastLevel = 5;
			GameState.bestLevel = 5;
			GameState.selectedLevel = 5;
			break;
		case 25:
			this.valueA = 0.9f;
			this.valueB = 0.95f;
			this.valueC = 0.85f;
			GameState.speedLevel = 5;
			GameState.playerLevel = 5;
			GameState.maxLevelTier = 9;
			GameState.lastLevel = 5;
			GameState.bestLevel = 5;
			GameState.selectedLevel = 5;
			break;
		}
	}
}
