// Stand-in for the online customer-service chat SDK (vendor unknown) behind the service centre's
// "online chat" entry. No chat vendor is rebuilt: the entry is shown and opening it says so.
package app.service;

import util.ToastUtils;

public class CustomerServiceManager {

    private static final CustomerServiceManager INSTANCE = new CustomerServiceManager();

    public static CustomerServiceManager getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return true;
    }

    public void openChat() {
        ToastUtils.show("在线客服暂不可用，请拨打客服电话");
    }
}
