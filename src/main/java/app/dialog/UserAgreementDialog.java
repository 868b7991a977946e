/*
 * Shows the consent text with links to the user agreement, privacy policy and third-party sharing
 * list. Each link starts as a JumpInfo with a title, type 3 and a URL from ApiUrls. It is
 * serialised to JSON and turned into a jump URL by JumpUrlHelper, then placed in an HTML sentence.
 */
package app.dialog;

import app.ui.binding.PermissionDialogBinding;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import com.ixtero.android.data.entity.JumpInfo;

import util.JumpUrlHelper;
import json.GsonHelper;
import api.ApiUrls;

public class UserAgreementDialog extends BaseDialog {


    private Activity activity;

    public UserAgreementDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * Set in createContentView and read by loadAgreementText.
     */
    PermissionDialogBinding binding;

    @Override
    protected View createContentView() {
        binding = PermissionDialogBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadAgreementText();
    }


    /**
     * Called from onCreate and needs binding to exist. Any exception is printed and stops the work
     * at the failing step.
     */
    public void loadAgreementText() {
        try {
            String userAgreementUrl, privacyUrl, thirdPartyUrl;

            // 生成用户协议链接
            JumpInfo userInfo = new JumpInfo();
            userInfo.setTitle("用户协议");
            userInfo.setType(3);
            userInfo.setUrl(ApiUrls.getUserAgreementUrl());
            userAgreementUrl = JumpUrlHelper.buildJumpUrl(new GsonHelper().toJson(userInfo));

            // 生成隐私政策链接
            JumpInfo privacyInfo = new JumpInfo();
            privacyInfo.setTitle("隐私政策");
            privacyInfo.setType(3);
            privacyInfo.setUrl(ApiUrls.getPrivacyPolicyUrl());
            privacyUrl = JumpUrlHelper.buildJumpUrl(new GsonHelper().toJson(privacyInfo));

            // 生成第三方信息共享清单链接
            JumpInfo thirdPartyInfo = new JumpInfo();
            thirdPartyInfo.setTitle("第三方信息共享清单");
            thirdPartyInfo.setType(3);
            thirdPartyInfo.setUrl(ApiUrls.getThirdPartyShareListUrl());
            thirdPartyUrl = JumpUrlHelper.buildJumpUrl(new GsonHelper().toJson(thirdPartyInfo));

            // The three URLs fill the href placeholders in order: agreement, privacy, third-party
            // list.
            binding.tvContent.setText(Html.fromHtml(String.format("我们将通过<a href=\"%s\">《用户协议》</a>、<a href=\"%s\">《隐私政策》</a>和<a href=\"%s\">《第三方信息共享清单》</a>帮助你了解我们为" +
                    "您提供的服务，以及手机、处理个人信息的方式。点击“同息并进入”按钮代表你已同意上述协议约定。", userAgreementUrl, privacyUrl, thirdPartyUrl)));

            // Called only once the HTML text is in place.
            binding.tvContent.initLinks();

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }
}
