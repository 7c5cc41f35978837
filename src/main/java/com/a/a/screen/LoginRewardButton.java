/*
 * Claim button for the daily login reward. When its press animation finishes, it stamps today's
 * day of month and the current time, increments the claimed-day count, and saves all three values
 * to Main.dataStore. It then grants and saves the reward for the new count and switches to the
 * "shangdian" scene.
 */
package com.a.a.screen;

import com.t3.scene.AnimatedSprite;
import com.t3.t3opengl.Sprite;
import com.zalbenia.star2015.push.GameState;
import com.zalbenia.star2015.push.Main;

final class LoginRewardButton extends AnimatedSprite {
	LoginRewardButton(LoginRewardScreen screen, Sprite... frames) {
        super(225.51361F, 739.9248F,
                frames);
        this.owner = screen;
    }
	
	@Override
	public final void finishAnimation() {
        GameState.rewardDayOfMonth = Main.getDayOfMonth();
        GameState.rewardTimeMs = Main.nowMillis();
        // The count is incremented before the switch, so each claim pays for the new total. For
        // example, going from 3 to 4 claimed days gives 2000 coins and one more shieldCount.
        // Counts above 7 still increment and save but grant nothing.
        GameState.rewardDays++;
        Main.dataStore.saveLong("loginRewardGetTime", Long.valueOf(GameState.rewardTimeMs));
        Main.dataStore.saveInt("loginRewardGetLast", GameState.rewardDayOfMonth);
        Main.dataStore.saveInt("loginRewardGetDays", GameState.rewardDays);
        //get new rewards based on get days after each new get.
        switch (GameState.rewardDays) {
			case 1:
				GameState.coinNum += 500;
				Main.dataStore.saveInt("coinNum", GameState.coinNum);
				break;
			case 2:
				GameState.coinNum += 1000;
				Main.dataStore.saveInt("coinNum", GameState.coinNum);
				GameState.bombCount += 1;
				Main.dataStore.saveInt("numOfDaZhaoLeft", GameState.bombCount);
				break;
			case 3:
				GameState.coinNum += 1000;
				Main.dataStore.saveInt("coinNum", GameState.coinNum);
				break;
			case 4:
				GameState.coinNum += 2000;
				Main.dataStore.saveInt("coinNum", GameState.coinNum);
				GameState.shieldCount += 1;
				Main.dataStore.saveInt("numOfDaZhaoRight", GameState.shieldCount);
				break;
			case 5:
				GameState.coinNum += 2000;
				Main.dataStore.saveInt("coinNum", GameState.coinNum);
				break;
			case 6:
				GameState.coinNum += 2500;
				Main.dataStore.saveInt("coinNum", GameState.coinNum);
				break;
			case 7:
				GameState.coinNum += 5000;
				Main.dataStore.saveInt("coinNum", GameState.coinNum);
				GameState.bombCount += 2;
				Main.dataStore.saveInt("numOfDaZhaoLeft", GameState.bombCount);
				break;
			default:
				break;
        }
        // Leaves the reward screen after every claim, including claims that grant nothing.
        owner.changeSceneAnimated("shangdian", true);
    }

	final LoginRewardScreen owner;
}
