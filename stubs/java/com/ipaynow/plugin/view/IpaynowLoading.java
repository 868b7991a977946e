// Stand-in for the Ipaynow pay plugin's loading view interface (vendor jar, not on a registry).
package com.ipaynow.plugin.view;

public interface IpaynowLoading {
    void setLoadingMsg(String msg);

    void show();

    void dismiss();

    boolean isShowing();
}
