/*
 * Task that reads an IntStringPacket from its first argument and, when the packet's value is above
 * 2, shows a confirmation dialog whose callback opens the packet's name as a URL.
 */
package com.t3.t3opengl;

import com.zalbenia.pool.Task;
import com.zalbenia.pool.packet.IntStringPacket;
import com.zalbenia.game.DialogManager;

final class UpdateChecker extends Task
{


    @Override public final void execute(Object... args)
    {
        final IntStringPacket versionInfo = (IntStringPacket)args[0];

        // 匹配更新号
        if (versionInfo.value > 2)
        {
            DialogManager.showConfirm("\u53d1\u73b0\u65b0\u7248\u672c",
                    "\u53d1\u73b0\u65b0\u7248\u672c\uff0c\u7acb\u523b\u524d\u5f80\u66f4\u65b0\u5417\uff1f",
                    new OpenUrlCallback(this, versionInfo));
        }
    }
}
