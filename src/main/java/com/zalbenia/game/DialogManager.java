/*
 * Each dialog is built inside a Runnable passed to MainGame.instance.runOnUiThread, so callers get
 * no result back from these methods. A confirming button later calls the given Task, and the 取消
 * button closes the dialog without calling anything.
 */
package com.zalbenia.game;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.t3.t3opengl.MainGame;
import com.zalbenia.pool.Task;

/**
 * Android dialogs over the game, built on the UI thread whatever thread asks for them. A task runs
 * on the UI thread when its dialog is confirmed.
 */
public final class DialogManager
{
    public static void showConfirm(final String title, final String message, final Task onOk)
    {
        MainGame.instance.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                new AlertDialog.Builder(MainGame.instance).setTitle(title).setMessage(message).setPositiveButton("确定", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // Called with no arguments, so the task's args array is empty.
                        onOk.execute();
                    }
                }).setNegativeButton("取消", null).show();
            }
        });
    }

    /**
     * Only informs: its single button closes the dialog and runs nothing afterwards.
     */
    public static void showMessage(final String title, final String message)
    {
        MainGame.instance.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                new AlertDialog.Builder(MainGame.instance).setTitle(title).setMessage(message).setPositiveButton("确定", null).show();
            }
        });
    }

    /**
     * The task gets the entered text as args[0].
     */
    public static void showInputDialog(final String title, final Task onInput)
    {
        MainGame.instance.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // Final so that the click listener, which runs later, can read whatever was typed
                // when OK is pressed.
                final EditText field = new EditText(MainGame.instance);
                new AlertDialog.Builder(MainGame.instance).setTitle(title).setView(field).setPositiveButton("确定", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // toString gives the task a String copy of the current text rather than
                        // the editable field content.
                        onInput.execute(field.getText().toString());
                    }
                }).setNegativeButton("取消", null).show();
            }
        });
    }
}
