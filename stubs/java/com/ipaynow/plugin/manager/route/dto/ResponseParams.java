// Stand-in for the Ipaynow pay plugin's ResponseParams (vendor jar, not on a registry): the result of one payment.
package com.ipaynow.plugin.manager.route.dto;

public class ResponseParams {
    public String respCode;
    public String errorCode;
    public String respMsg;
}
