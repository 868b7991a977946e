/*
 * Dialog for editing the user's nickname, with cancel and confirm buttons. The constructor wires
 * the confirm button to validate the text, then either show a toast or pass the nickname to
 * `OnNicknameConfirmListener`. `onCreate` prefills the field with the logged-in user's current
 * nickname.
 */
package app.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.ixtero.android.R;
import com.ixtero.android.ui.activity.UserInfoActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import util.ToastUtils;
import account.LoginState;

/**
 * 修改昵称弹窗
 */
public class NicknameDialog extends BaseDialog {
    private UserInfoActivity activity;

    /**
     * The handler below reads `nicknameView` and `listener` only at click time, after `onCreate`
     * and `setOnConfirmListener` have assigned them.
     */
    public NicknameDialog(UserInfoActivity activity) {
        super(activity);
        this.activity=activity;
        setCancelText("取消");
        // `confirmDismiss` stays true, so the base closes the dialog before this handler runs,
        // whether the input is valid or not.
        setConfirmButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String nickname=nicknameView.getText().toString();
                String toast="";
                // Example: "   " is not empty, but with spaces removed it becomes empty, so it
                // gets the empty-name toast.
                if(TextUtils.isEmpty(nickname) || TextUtils.isEmpty(nickname.replace(" ",""))){
                    toast="昵称不能为空哦";
                } else if(!isValidNickname(nickname)){
                    toast="请输入汉字、数字、字母或下划线";
                } else {
                    // Only valid input reaches the listener; the early return skips the toast.
                    if(listener!=null){
                        listener.onConfirm(nickname.replace(" ",""));
                    }
                    return;
                }
                ToastUtils.show(toast);
            }
        });
    }

    /**
     * Accepts one or more characters from the CJK range U+4E00–U+9FA5, ASCII letters, digits or
     * underscore; any other character makes the whole match fail.
     */
    private boolean isValidNickname(String nickname) {
        String regex = "^[\\u4E00-\\u9FA5A-Za-z0-9_]+$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(nickname);
        return matcher.matches();
    }

    EditText nicknameView;

    @Override
    protected View createContentView() {
        View view=View.inflate(context,R.layout.app_dialog_modify_nickname,null);
        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nicknameView=findViewById(R.id.app_et_nickname);
        // The field stays at its layout default when no user is logged in.
        if(LoginState.getUserInfo()!=null){
            nicknameView.setText(LoginState.getUserInfo().getNickName());
        }
    }

    public interface OnNicknameConfirmListener{
        void onConfirm(String nickname);
    }

    private OnNicknameConfirmListener listener;
    public void setOnConfirmListener(OnNicknameConfirmListener li){
        listener=li;
    }
}
