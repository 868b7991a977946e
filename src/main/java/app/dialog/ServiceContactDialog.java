/*
 * Shows the support QQ number and phone from AppConfig2.serviceInfo, with buttons to call the
 * phone, open QQ, or close. Data and click handlers are bound in onCreate through the view binding
 * created in createContentView.
 */
package app.dialog;

import app.ui.binding.ServiceContactBinding;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.ixtero.android.R;
import com.ixtero.android.data.entity.ServiceInfo;

import app.common.AppConfig2;
import app.util.AppUtils;

public class ServiceContactDialog extends BaseDialog implements View.OnClickListener {

    private ServiceInfo serviceInfo;
    private ServiceContactBinding binding;

    public ServiceContactDialog(Context context) {
        super(context);
    }

    @Override
    protected View createContentView() {
        // onCreate reads binding, so this must have run before it.
        binding = ServiceContactBinding.inflate(LayoutInflater.from(context));
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_phone:
                // serviceInfo is set only in onCreate, and these null checks cover the case where
                // it was absent.
                if (serviceInfo != null) {
                    AppUtils.callPhone(serviceInfo.getPhone());
                }
                break;
            case R.id.bt_qq:
                if (serviceInfo != null) {
                    AppUtils.openQq(serviceInfo.getQq(), serviceInfo.getQq());
                }
                break;
            case R.id.tv_close:
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        serviceInfo = AppConfig2.serviceInfo;
        // When serviceInfo is null, the labels keep their layout text and none of the three
        // buttons, close included, gets a listener.
        if (serviceInfo != null) {
            binding.tvQq.setText(String.format("QQ：%s", serviceInfo.getQq()));
            binding.tvPhone.setText(String.format("电话：%s", serviceInfo.getPhone()));
            binding.btQq.setOnClickListener(this);
            binding.btPhone.setOnClickListener(this);
            binding.tvClose.setOnClickListener(this);
        }
    }
}
