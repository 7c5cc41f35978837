/*
 * Task that, when run, parses the name field of the stored version packet as a URI and starts a
 * view activity for it on MainGame.instance; it reads neither its arguments nor the stored
 * checker.
 */
package com.t3.t3opengl;

import android.content.Intent;
import android.net.Uri;

import com.zalbenia.pool.Task;
import com.zalbenia.pool.packet.IntStringPacket;

final class OpenUrlCallback extends Task
{

    final IntStringPacket versionInfo;
    final UpdateChecker updateChecker;

    OpenUrlCallback(UpdateChecker UCarg, IntStringPacket VIarg)
    {
        this.updateChecker = UCarg;
        this.versionInfo = VIarg;
    }

    @Override public final void execute(Object... args)
    {
        Uri uri = Uri.parse(versionInfo.name);
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        MainGame.instance.startActivity(intent);
    }
}
