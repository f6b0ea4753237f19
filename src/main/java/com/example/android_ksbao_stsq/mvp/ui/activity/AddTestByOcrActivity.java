/*
 * Adds a single- or multiple-answer choice question to a paper from a photo. Opening the screen
 * hides the form and starts the camera once permission is granted. The photo goes to
 * CutPictureActivity, whose JSON result fills the stem and options. The user then edits the
 * options through EditAxTestAdapter callbacks. These keep editSelectedList, whose letters run from
 * A with no gaps, in step with tvAnswer, whose text is the answer string that is saved. onSave
 * checks the form and sends the question through the presenter. A success reply with code 5 either
 * clears the form and reopens the camera, or posts a refresh event and closes the screen. typeId
 * and isNext are shared state read across these steps.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.bean.AddTestOcrBean;
import com.example.android_ksbao_stsq.bean.EditSelectedItemsBean;
import com.example.android_ksbao_stsq.bean.SelectedItemsBean;
import com.example.android_ksbao_stsq.bean.TestBean;
import com.example.android_ksbao_stsq.mvp.presenter.TestPresenter;
import com.example.android_ksbao_stsq.mvp.ui.adapter.EditAxTestAdapter;
import com.example.android_ksbao_stsq.util.CameraUtil;
import com.example.android_ksbao_stsq.util.DateUtil;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MessageEvent;
import com.example.android_ksbao_stsq.util.PermissionUtil;
import com.example.android_ksbao_stsq.util.ToastUtil;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class AddTestByOcrActivity extends BaseActivity<TestPresenter> {

    /**
     * Serves as both the request code for the crop screen and its "from" extra.
     */
    private static final int PHOTO_CODE = 2;//裁剪图片

    @BindView(R.id.btn_group_type)
    RadioGroup btnGroupType;
    @BindView(R.id.btn_a_test)
    RadioButton btnATest;
    @BindView(R.id.btn_x_test)
    RadioButton btnXTest;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.rlv_selector)
    RecyclerView rlvSelector;
    @BindView(R.id.btn_add_item)
    Button btnAddItem;
    @BindView(R.id.tv_answer)
    TextView tvAnswer;
    @BindView(R.id.et_parsing)
    EditText etParsing;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    private EditAxTestAdapter editAxTestAdapter;
    /**
     * Option i carries the letter 'A'+i as its item name, and its check flag marks it as part of
     * the answer.
     */
    private List<EditSelectedItemsBean> editSelectedList;

    private int paperId;
    /**
     * Set when the camera is opened and read when the camera result returns: the file path is used
     * on Android N and later, the URI's encoded path before that.
     */
    private File imageFile;
    private Uri imageUri;
    /**
     * Also sent as the question's styleID when saving.
     */
    private int typeId;//1表示A型题，2表示X型题
    /**
     * Set by the button that triggers a save and read only when the success reply arrives.
     */
    private boolean isNext;//是否保存跳下一题

    @Override
    public TestPresenter createPresenter() {
        return new TestPresenter(this);
    }

    @Override
    public int createLayoutId() {
        return R.layout.activity_add_test_by_ocr;
    }

    @Override
    public void initView() {
        setToolbarTitle("添加试题");
        hideToolRight(true);
        paperId = getIntent().getIntExtra("paperId", 0);
        onOpenCamera();
        typeId = 1;
        editSelectedList = new ArrayList<>();
        editAxTestAdapter = new EditAxTestAdapter(AddTestByOcrActivity.this);
        rlvSelector.setLayoutManager(new LinearLayoutManager(AddTestByOcrActivity.this));
        // Scrolling is disabled so the option list scrolls along with the surrounding
        // NestedScrollView rather than on its own.
        rlvSelector.setNestedScrollingEnabled(false);
        rlvSelector.setAdapter(editAxTestAdapter);
        initListener();
    }

    private void onOpenCamera() {
        // The form stays hidden until a recognition result fills it.
        scrollView.setVisibility(View.GONE);
        // When the user agrees, a date-named .jpg file is created and the camera is started on its
        // URI. Refusing closes the screen, and coming back from settings asks again.
        PermissionUtil.requestSomePermission(true, PermissionUtil.CAMERA, "相机权限、存储权限",
                getResources().getString(R.string.permission_photo), new PermissionUtil.PermissionCallBack() {
                    @Override
                    public void onAgree() {
                        String fileName = DateUtil.getDate() + ".jpg";
                        imageFile = CameraUtil.createImageFile(AddTestByOcrActivity.this, fileName);
                        imageUri = CameraUtil.getImageUri(AddTestByOcrActivity.this, imageFile);
                        CameraUtil.openCamera(AddTestByOcrActivity.this, imageUri);
                    }

                    @Override
                    public void onDisagree() {
                        finish();
                    }

                    @Override
                    public void onSettingsBack() {
                        onOpenCamera();
                    }
                });
    }

    @OnClick({R.id.btn_save, R.id.btn_next, R.id.btn_add_item})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add_item:
                onAddItem();
                break;
            case R.id.btn_next:
                // onSave can return early on a validation failure; the flag then stays as set
                // until the next press.
                isNext = true;
                onSave();
                break;
            case R.id.btn_save:
                isNext = false;
                onSave();
                break;
        }
    }

    private void initListener() {
        // Changing the type re-checks the answer through setTestData, because the A type allows
        // only one checked option.
        btnGroupType.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.btn_a_test:
                    typeId = 1;
                    break;
                case R.id.btn_x_test:
                    typeId = 2;
                    break;
            }
            setTestData();
        });
        editAxTestAdapter.setOnItemClickListener(new EditAxTestAdapter.OnItemClickListener() {
            @Override
            public void onDel(int position) {
                // After a removal the letters are reassigned and the answer rebuilt. For example,
                // with A, B and C and C checked, deleting B turns C into B and the answer becomes
                // "B".
                editSelectedList.remove(position);
                onRefreshList();
                Timber.tag("--->编辑选项列表").i(new Gson().toJson(editSelectedList));
                //重新排列顺序
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < editSelectedList.size(); i++) {
                    // 65 is 'A', so index 2 gives 'C'.
                    char a = (char) (i + 65);
                    editSelectedList.get(i).setItemName(String.valueOf(a));
                    if (editSelectedList.get(i).isCheck()) {
                        stringBuilder.append(a);
                    }
                }
                tvAnswer.setText(stringBuilder.toString());
            }

            @Override
            public void onEdit(int position, String content) {
                // The typed text is stored in the bean without refreshing the list.
                editSelectedList.get(position).setContent(content);
            }

            @Override
            public void onCheck(int position, boolean isCheck) {
                // For the X type each option toggles on its own; for the A type all are cleared
                // and only the tapped one is checked. The answer is built in list order, so
                // checking C and then A gives "AC".
                if (typeId == 2) {
                    editSelectedList.get(position).setCheck(isCheck);
                } else {
                    for (EditSelectedItemsBean editSelectedItemsBean : editSelectedList) {
                        editSelectedItemsBean.setCheck(false);
                    }
                    editSelectedList.get(position).setCheck(true);
                }
                onRefreshList();
                StringBuilder stringBuilder = new StringBuilder();
                for (EditSelectedItemsBean editSelectedItemsBean : editSelectedList) {
                    if (editSelectedItemsBean.isCheck()) {
                        stringBuilder.append(editSelectedItemsBean.getItemName());
                    }
                }
                tvAnswer.setText(stringBuilder.toString());
            }
        });
    }

    //设置题目数据
    private void setTestData() {
        // If more than one option is checked under the A type, only the first option is kept
        // checked and the answer becomes "A": with B and D checked, both are cleared and A is
        // checked. Otherwise the answer is the checked letters joined together.
        List<EditSelectedItemsBean> list = new ArrayList<>();
        StringBuilder stringBuilder = new StringBuilder();
        for (EditSelectedItemsBean editSelectedItemsBean : editSelectedList) {
            if (editSelectedItemsBean.isCheck()) {
                list.add(editSelectedItemsBean);
                stringBuilder.append(editSelectedItemsBean.getItemName());
            }
        }
        //A型题目且选中了两个以上
        if (typeId == 1 && list.size() > 1) {
            for (EditSelectedItemsBean editSelectedItemsBean : editSelectedList) {
                editSelectedItemsBean.setCheck(false);
            }
            editSelectedList.get(0).setCheck(true);
            tvAnswer.setText("A");
        } else {
            tvAnswer.setText(stringBuilder.toString());
        }
        onRefreshList();
    }

    private void onAddItem() {
        // Rapid repeated taps are ignored.
        if (IUtil.isQuickClick()) {
            return;
        }
        // The limit is 26 options (A to Z): with 25 options the next letter is 25+65, which is
        // 'Z', and at 26 adding stops.
        if (editSelectedList.size() > 25) {
            ToastUtil.toastBottom("选项达到上限");
            return;
        }
        char c = (char) (editSelectedList.size() + 65);
        editSelectedList.add(new EditSelectedItemsBean(String.valueOf(c), "", false));
        onRefreshList();
        Timber.tag("--->添加选项列表").i(new Gson().toJson(editSelectedList));
    }

    private void onRefreshList() {
        // A RecyclerView adapter must not be updated while the view is computing a layout, so in
        // that case the refresh is posted to run afterwards.
        if (rlvSelector.isComputingLayout()) {
            rlvSelector.post(new Runnable() {
                @Override
                public void run() {
                    editAxTestAdapter.refreshList(editSelectedList, typeId);
                }
            });
        } else {
            editAxTestAdapter.refreshList(editSelectedList, typeId);
        }
    }

    private void onSave() {
        Timber.tag("--->选项列表").i(new Gson().toJson(editSelectedList));
        String title = etTitle.getText().toString().trim();
        String explain = etParsing.getText().toString().trim();
        if (title.length() == 0) {
            ToastUtil.toastBottom("请填写题干");
            return;
        }

        String answer = tvAnswer.getText().toString().trim();
        if (TextUtils.isEmpty(answer)) {
            ToastUtil.toastBottom("请选择题目答案");
            return;
        }

        List<SelectedItemsBean> newList = new ArrayList<>();
        StringBuilder testAnswer = new StringBuilder();
        // Only options with text are kept, and their letters are not renumbered. If option A is
        // checked but empty, testAnswer misses "A" and the comparison below rejects the save.
        for (EditSelectedItemsBean editSelectedItemsBean : editSelectedList) {
            if (editSelectedItemsBean.getContent().length() > 0) {
                newList.add(new SelectedItemsBean(editSelectedItemsBean.getItemName(), editSelectedItemsBean.getContent()));
                if (editSelectedItemsBean.isCheck()) {
                    testAnswer.append(editSelectedItemsBean.getItemName());
                }
            }
        }
        //处理答案
        if (newList.size() < 2) {
            ToastUtil.toastBottom("请填写选项内容（至少两个）");
            return;
        }
        if (!answer.equals(testAnswer.toString())) {
            ToastUtil.toastBottom("请填写答案的选项内容");
            return;
        }
        // Rejects an answer that has more letters than there are kept options.
        if (answer.length() > newList.size()) {
            ToastUtil.toastBottom("请填写答案的选项内容");
            return;
        }
        //处理题型
        String type;
        // typeId 1 maps to ATEST and any other value to XTEST.
        if (typeId == 1) {
            type = "ATEST";
        } else {
            type = "XTEST";
        }
        TestBean testBean = new TestBean();
        testBean.setTitle(title);
        testBean.setExplain(explain);
        testBean.setAnswer(answer);
        testBean.setSelectedItems(newList);
        testBean.setType(type);
        testBean.setStyleID(typeId);

        String param = new Gson().toJson(testBean);
        Timber.tag("-->拍照录题").i(param);
        // The loading indicator stays up until callbackResult or onError reports code 5.
        mPresenter.addTest(paperId, type, param);
        showLoading("加载中");
    }

    /**
     * Clears the form and sets the type back to A before the next photo. onOcrResult sets the
     * answer to "A" again once the next result arrives.
     */
    private void onNext() {
        etTitle.setText("");
        etParsing.setText("");
        editSelectedList.clear();

        btnATest.setChecked(true);
        btnXTest.setChecked(false);
        typeId = 1;

        // This hides the form again and repeats the permission and camera steps.
        onOpenCamera();
    }

    @Override
    public void callbackResult(int what, Object msg) {
        super.callbackResult(what, msg);
        // Code 5 is the only reply this screen handles, the one for the add request.
        if (what == 5) {
            ToastUtil.toastBottom("添加成功");
            hideLoading();
            if (isNext) {
                onNext();
            } else {
                // Tells subscribers to reload the paper details before this screen closes.
                EventBus.getDefault().post(new MessageEvent("paper_info"));
                finish();
            }
        }
    }

    @Override
    public void onError(int what, Throwable throwable) {
        super.onError(what, throwable);
        // On failure only the loader is hidden, so the filled form stays for another try.
        if (what == 5) {
            hideLoading();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //拍照返回
        if (requestCode == 101) {
            if (resultCode != RESULT_OK) {
                finish();
                return;
            }
            String filePath;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                filePath = imageFile.getPath();
            } else {
                filePath = imageUri.getEncodedPath();
            }
            Intent intent = new Intent(AddTestByOcrActivity.this, CutPictureActivity.class);
            intent.putExtra("path", filePath);
            intent.putExtra("from", PHOTO_CODE);
            startActivityForResult(intent, PHOTO_CODE);
        }

        // The crop screen returns recognized text as JSON in the "data" extra; a missing result
        // also closes the screen.
        if (requestCode == PHOTO_CODE) {
            if (resultCode == RESULT_OK && data != null) {
                onOcrResult(data.getStringExtra("data"));
            } else {
                finish();
            }
        }
    }

    //录题结果处理
    private void onOcrResult(String data) {
        // If isHasData rejects the string or parsing yields null, a toast is shown and the screen
        // closes.
        if (IUtil.isHasData(data)) {
            AddTestOcrBean addTestOcrBean = new Gson().fromJson(data, AddTestOcrBean.class);
            if (addTestOcrBean == null) {
                ToastUtil.toastBottom("获取试题失败");
                finish();
                return;
            }
            etTitle.setText(addTestOcrBean.getTitle() != null ? addTestOcrBean.getTitle() : "");//题干
            // The answer starts as "A", and under the A type the first option is pre-checked to
            // match it.
            tvAnswer.setText("A");
            editSelectedList.clear();
            // Letters are assigned by position, so recognized options become A, B, C… in order.
            for (int i = 0; i < addTestOcrBean.getSelectedItems().size(); i++) {
                char c = (char) (65 + i);
                boolean isCheck = i == 0 && typeId == 1;
                editSelectedList.add(new EditSelectedItemsBean(String.valueOf(c), addTestOcrBean.getSelectedItems().get(i).getContent(), isCheck));
            }
            onRefreshList();
            // The form becomes visible only now that it holds data.
            scrollView.setVisibility(View.VISIBLE);
        } else {
            ToastUtil.toastBottom("获取试题失败");
            finish();
        }
    }
}
