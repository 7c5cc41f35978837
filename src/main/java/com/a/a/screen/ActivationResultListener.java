/*
 * Reacts to code packets with id 103, registered by CharacterSelectScene, by showing the outcome
 * of an activation attempt.
 */
package com.a.a.screen;

import com.zalbenia.pool.Task;
import com.zalbenia.pool.packet.CodedResult;
import com.zalbenia.game.DialogManager;
import com.zalbenia.game.ShopManager;

final class ActivationResultListener extends Task {
  final CharacterSelectScene owner;
  
  ActivationResultListener(CharacterSelectScene owner) {
    this.owner = owner;
  }

  @Override
  public final void execute(Object... args) {
    CodedResult data = (CodedResult) args[0];
    // Result 0 grants a reward and reports success, 1 means the code was already used, and 2 means
    // it is invalid; any other value shows nothing.
    if (data.result == 0) {
      // The packet's type is passed minus one, so type 1 grants reward 0.
      ShopManager.grantReward(data.type - 1);
      DialogManager.showMessage("激活成功", "恭喜你成功激活礼包");
    } else if (data.result == 1) {
      DialogManager.showMessage("激活失败", "激活码已经被使用过");
    } else if (data.result == 2) {
      DialogManager.showMessage("激活失败", "无效的激活码");
    }
  }
}
