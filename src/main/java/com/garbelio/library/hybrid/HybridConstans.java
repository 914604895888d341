/*
 * Defines the string names that identify hybrid tasks. The handler manager matches the URL and
 * custom-message names when it creates handlers.
 */
package com.garbelio.library.hybrid;

public class HybridConstans {

    public static final String PASTE_BOARD_TASK="paste_board_task";

    public static final String SHARE_TASK="share_task";

    public static final String SHOW_ALERT_TASK="show_alert_task";


    public static final String URL_TASK="url_task";

    public static final String CUSTOM_MESSAGE_TASK="custom_message_task";
}
