/*
 * Takes the text from the activation code dialog, trims it and sends it as a code packet with id
 * 102. Packets with id 103 are handled by ActivationResultListener, which CharacterSelectScene
 * registers.
 */
package com.a.a.screen;

import com.zalbenia.pool.Task;
import com.zalbenia.pool.packet.CodedResult;
import com.zalbenia.game.DialogManager;
import com.zalbenia.game.NetworkClient;

final class ActivationInputListener extends Task {
  final ActivationCodeButton owner;
  
  ActivationInputListener(ActivationCodeButton owner) {
    this.owner = owner;
  }

  @Override
  public final void execute(Object... args) {
    // args[0] is the dialog text.
    String activationCode = (String) args[0];
    CodedResult data = new CodedResult();
    data.code = activationCode.trim();
    // A failed send only shows a connection error, and nothing is retried.
    if (!NetworkClient.send(102, data)) {
      DialogManager.showMessage("错误", "无法连接服务器");
    }
  }
}
