package com.t3;

import android.os.Bundle;
import android.os.Message;

/**
 * Owner of the MessageHandler, made on the UI thread. show hands it a "msg", such as "886" for
 * the exit prompt.
 */
public final class DialogHost
{
    final MessageHandler handler = new MessageHandler(this);

    public final void show(String msg)
    {
        Bundle data = new Bundle();
        data.putString("msg", msg);
        Message message = handler.obtainMessage();
        message.setData(data);
        handler.sendMessage(message);
    }
}
