/*
 * Shows whether pre-exam information collection is on and lists the custom information fields. It
 * uses ExamInfoSettingPresenter request codes: 1 loads the on/off state, 2 toggles it and 3 loads
 * the field list. Results return to callbackResult under the same codes; when the switch ends up
 * on, code 3 is requested and the list is shown, and result 5 (a finished delete) reloads it.
 * Tapping a field opens a bottom sheet to edit or delete it, and the add button opens
 * ExamInfoFillingEditActivity. That screen's "exam_info_fill" event, posted on save, reloads the
 * list here.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.base.BaseDialogFragment;
import com.example.android_ksbao_stsq.bean.ExamInfoOptionsBean;
import com.example.android_ksbao_stsq.mvp.presenter.ExamInfoSettingPresenter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.ExamInfoFillingAdapter;
import com.example.android_ksbao_stsq.mvp.ui.view.RecyclerViewSpacesItemDecoration;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MessageEvent;
import com.example.android_ksbao_stsq.util.ToastUtil;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.List;

public class ExamInformationFillingActivity extends BaseActivity<ExamInfoSettingPresenter> {


    @BindView(R.id.switch_status)
    Switch switchStatus;
    @BindView(R.id.rlv_info)
    RecyclerView rlvInfo;
    @BindView(R.id.ly_list)
    LinearLayout lyList;

    private ExamInfoFillingAdapter fillingAdapter;

    @Override
    public void initView() {
        hideToolRight(true);
        setToolbarTitle("考前信息填写");
        fillingAdapter = new ExamInfoFillingAdapter(this);
        // Items flow left to right in rows and wrap to the next row, with 8dp spacing set by the
        // decoration.
        FlexboxLayoutManager flexboxLayoutManger = new FlexboxLayoutManager(this);
        flexboxLayoutManger.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManger.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManger.setJustifyContent(JustifyContent.FLEX_START);
        rlvInfo.setLayoutManager(flexboxLayoutManger);
        rlvInfo.addItemDecoration(new RecyclerViewSpacesItemDecoration(IUtil.dip2px(this, 8), IUtil.dip2px(this, 8)));
        rlvInfo.setAdapter(fillingAdapter);

        initListener();

        // Only the state is loaded first. The list follows from callbackResult once the state is
        // known to be on.
        mPresenter.requestNetwork(1, null);
    }

    private void initListener() {
        switchStatus.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Only user presses reach the server. setChecked calls made in callbackResult and
            // onError also fire this listener and are skipped here.
            if (!buttonView.isPressed()) {
                return;
            }
            // The switch has already flipped by now, and if request 2 fails, onError flips it
            // back.
            mPresenter.requestNetwork(2, null);
        });

        // Each tap builds a new bottom dialog bound to the tapped bean. Edit and delete close it
        // before handing the bean or its ID to the presenter.
        fillingAdapter.setOnItemClickListener((pos, bean) -> {
            new BaseDialogFragment()
                    .setLayoutId(R.layout.dialog_exam_info_settings)
                    .setOutCancel(true)
                    .setSize(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                    .setGravity(Gravity.BOTTOM)
                    .setConvertListener((holder, dialog) -> {
                        holder.setOnClickListener(R.id.tv_edit, v -> {
                            dialog.dismiss();
                            //编辑考试信息收集字段
                            mPresenter.startEdit(this, bean);
                        });
                        holder.setOnClickListener(R.id.tv_del, v -> {
                            dialog.dismiss();
                            //删除自定义字段
                            mPresenter.delInfoFilling(bean.getInfoID());
                        });
                        holder.setOnClickListener(R.id.tv_cancel, v -> {
                            dialog.dismiss();
                        });
                    }).show(getSupportFragmentManager());
        });
    }


    @OnClick({R.id.btn_add})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add:
                // Caps custom fields at 10: with 10 items in the adapter, the add screen does not
                // open.
                if (fillingAdapter.getItemCount() >= 10) {
                    ToastUtil.toastBottom("自定义信息字段达到上限");
                    return;
                }
                startActivity(new Intent(this, ExamInfoFillingEditActivity.class));
                break;
        }
    }

    @Override
    public void callbackResult(int type, Object data) {
        super.callbackResult(type, data);
        switch (type) {
            case 1:
                // data must be an Integer. A value of 1 turns the switch on and any other value
                // turns it off; for example, 1 gives !(1 != 1), which is true.
                switchStatus.setChecked(!(1 != (int) data));
                if (switchStatus.isChecked()) {
                    // The list is requested only when collection is on; otherwise its container
                    // stays hidden.
                    mPresenter.requestNetwork(3, null);
                }
                lyList.setVisibility(switchStatus.isChecked() ? View.VISIBLE : View.GONE);
                break;
            case 2:
                switchStatus.setChecked(switchStatus.isChecked());
                if (switchStatus.isChecked()) {
                    mPresenter.requestNetwork(3, null);
                }
                lyList.setVisibility(switchStatus.isChecked() ? View.VISIBLE : View.GONE);
                break;
            case 3:
                // Unchecked cast: result 3 must carry a list of ExamInfoOptionsBean.
                List<ExamInfoOptionsBean> list = (List<ExamInfoOptionsBean>) data;
                fillingAdapter.refreshList(list);
                break;
            case 5: //删除成功
                //刷新列表
                mPresenter.requestNetwork(3, null);
                break;
        }
    }

    @Override
    public void onError(int type, Throwable e) {
        super.onError(type, e);
        if (2 == type) {
            // A failed toggle restores the state shown before the press, since the switch flipped
            // before the request was sent.
            switchStatus.setChecked(!switchStatus.isChecked());
            lyList.setVisibility(switchStatus.isChecked() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onActivityMessageEvent(MessageEvent event) {
        // The edit screen posts "exam_info_fill" after a successful save.
        if (event.getMessage().equals("exam_info_fill")) { //刷新列表
            mPresenter.requestNetwork(3, null);
        }
        if (event.getMessage().equals("login")) {
            // After login the state is reloaded from code 1, which reloads the list too if
            // collection is on.
            mPresenter.requestNetwork(1, null);
        }
    }

    @Override
    public ExamInfoSettingPresenter createPresenter() {
        return new ExamInfoSettingPresenter(this);
    }

    @Override
    public int createLayoutId() {
        return R.layout.activity_exam_information_filling;
    }
}
