/*
 * The component implements this to fill a MessageCenterFragment's injected fields.
 */
package com.bradefen.ui.messagecenter;

public interface MessageCenterFragmentInjector {
    void injectMessageCenterFragment(MessageCenterFragment messageCenterFragment);
}
