/*
 * Searches for test questions and shows up to three hits, each chosen by a radio button, with the
 * answer text, explanation, user note, source paper and favorite state. initView reads the "from"
 * extra: 1 runs a text search, 2 asks the presenter for a history record's detail and shows its
 * image, and 3 parses an OCR result passed in as JSON. Presenter replies arrive in callbackResult,
 * keyed by a what code: codes 1, 2 and 7 carry a TestSearchBean, 3 confirms a favorite toggle and
 * 5 confirms feedback. showData copies the selected hit into searchDataBean, which the favorite,
 * paper and note actions all read. The photo path runs permission, then camera (result code 101),
 * then CutPictureActivity (PHOTO_CODE), then onShowOcrData.
 */
package com.example.android_ksbao_stsq.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableString;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.android_ksbao_stsq.R;
import com.example.android_ksbao_stsq.base.BaseActivity;
import com.example.android_ksbao_stsq.bean.SelectedItemsBean;
import com.example.android_ksbao_stsq.bean.SimpleTestBean;
import com.example.android_ksbao_stsq.bean.TestSearchBean;
import com.example.android_ksbao_stsq.listener.MyTextWatcher;
import com.example.android_ksbao_stsq.mvp.presenter.TestSearchPresenter;
import com.example.android_ksbao_stsq.util.BurySecondUtils;
import com.example.android_ksbao_stsq.util.CameraUtil;
import com.example.android_ksbao_stsq.util.DateUtil;
import com.example.android_ksbao_stsq.util.IUtil;
import com.example.android_ksbao_stsq.util.MmkvUtil;
import com.example.android_ksbao_stsq.util.PermissionUtil;
import com.example.android_ksbao_stsq.util.StringUtil;
import com.example.android_ksbao_stsq.util.TestUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Holds the last search response in testSearchBean and the hit on screen in searchDataBean; most
 * click actions do nothing unless both are non-null.
 */
public class TestSearchActivity extends BaseActivity<TestSearchPresenter> {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.iv_test)
    ImageView ivTest;
    @BindView(R.id.btn_result1)
    RadioButton btnResult1;
    @BindView(R.id.btn_result2)
    RadioButton btnResult2;
    @BindView(R.id.btn_result3)
    RadioButton btnResult3;
    @BindView(R.id.btn_group)
    RadioGroup radioGroup;
    @BindView(R.id.ly_result)
    LinearLayout lyResult;
    @BindView(R.id.tv_no_result)
    TextView tvNoResult;
    @BindView(R.id.tv_test_title)
    TextView tvTestTitle;
    @BindView(R.id.tv_test_answer)
    TextView tvTestAnswer;
    @BindView(R.id.tv_test_parsing)
    TextView tvTestParsing;
    @BindView(R.id.tv_test_note)
    TextView tvTestNote;
    @BindView(R.id.view_scroll)
    ScrollView viewScroll;
    @BindView(R.id.btn_edit_note)
    Button btnEditNote;
    @BindView(R.id.tv_paper_title)
    TextView tvPaperTitle;
    @BindView(R.id.tv_author_name)
    TextView tvAuthorName;
    @BindView(R.id.iv_fav_status)
    ImageView ivFavStatus;
    @BindView(R.id.tv_fav_status)
    TextView tvFavStatus;
    @BindView(R.id.ly_from)
    LinearLayout lyFromPaper;
    @BindView(R.id.ly_user_note)
    LinearLayout lyUserNote;
    @BindView(R.id.ry_collect)
    RelativeLayout ryCollect;
    @BindView(R.id.iv_is_useful)
    ImageView ivIsUseful;
    @BindView(R.id.tv_is_useful)
    TextView tvIsUseful;
    @BindView(R.id.iv_no_useful)
    ImageView ivNoUseful;
    @BindView(R.id.tv_no_useful)
    TextView tvNoUseful;
    /**
     * Launch mode read from the intent: 1 text, 2 history id, 3 OCR result; any other value,
     * including the default 0, opens an empty search screen.
     */
    private int from;
    /**
     * Request code for the note editor, matched in onActivityResult to copy the returned note
     * back.
     */
    private static final int EDIT_CODE = 1;
    /**
     * Replaced by every search reply, even a null one, so the null checks in onViewClick then
     * block actions on the older hit.
     */
    private TestSearchBean testSearchBean;
    /**
     * Assigned only in showData, so it always refers to an element of testSearchBean's searchData
     * list at the time of selection.
     */
    private TestSearchBean.SearchDataBean searchDataBean;
    /**
     * Feedback highlight state. showData resets it to 1 for each hit, and a feedback tap sets it
     * to the option sent.
     */
    private int isUseful = 1;

    @Override
    public int createLayoutId() {
        return R.layout.activity_search_test;
    }

    @Override
    public TestSearchPresenter createPresenter() {
        return new TestSearchPresenter(this);
    }

    @Override
    public void initView() {
        hideToolbar(true);
        // The result panel stays hidden until a reply with at least one hit arrives.
        lyResult.setVisibility(View.GONE);
        initListener();
        from = getIntent().getIntExtra("from", 0);
        if (from == 1) {
            String searchText = getIntent().getStringExtra("text");
            etSearch.setText(searchText);
            onSearch();
        }
        if (from == 2) {
            // A missing id gives 0, which is still sent to the presenter.
            int testId = getIntent().getIntExtra("id", 0);
            showLoading("加载中");
            mPresenter.testHistoryDetail(testId);
            String url = getIntent().getStringExtra("imgUrl");
            // The image comes from the caller's URL, not from the search reply.
            Glide.with(this).load(url).into(ivTest);
            ivTest.setVisibility(View.VISIBLE);
        }
        if (from == 3) {
            //拍照搜索
            String path = getIntent().getStringExtra("path");
            String data = getIntent().getStringExtra("result");
            // The OCR result is already JSON, so it is parsed here and no presenter request is
            // made.
            onShowOcrData(path, data);
        }
    }

    private void initListener() {
        // IME_NULL is the action id reported for the Enter key; returning false leaves the default
        // editor handling in place.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_NULL) {
                onSearch();
                //隐藏软件盘
                if (IUtil.isSoftInputVisible(this)) {
                    IUtil.hideSoftInput(this);
                }
            }
            return false;
        });

        etSearch.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void onTextInputChanged(String text) {
                if (text.length() > 0) {
                    ivDel.setVisibility(View.VISIBLE);
                } else {
                    ivDel.setVisibility(View.GONE);
                }
            }
        });

        // Buttons map to hit indexes 0, 1 and 2; showData itself handles an index past the end,
        // e.g. the third button with two hits shows the no-result text.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.btn_result1:
                    showData(0);
                    break;
                case R.id.btn_result2:
                    showData(1);
                    break;
                case R.id.btn_result3:
                    showData(2);
                    break;
                default:
                    break;
            }
        });
    }

    @OnClick({R.id.ly_fav_status, R.id.iv_ocr, R.id.iv_del, R.id.iv_search, R.id.btn_read_paper, R.id.btn_edit_note, R.id.ly_is_useful, R.id.iv_left, R.id.ly_no_useful})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_del:
                etSearch.setText("");
                ivDel.setVisibility(View.GONE);
                break;
            case R.id.iv_search:
                onSearch();
                break;
            case R.id.iv_ocr:
                onTakePhoto();
                break;
            case R.id.ly_is_useful:
                //搜题结果是否有用
                if (testSearchBean != null) {
                    // isUseful is set before the request because the case 5 callback reads it to
                    // decide which row to highlight.
                    isUseful = 1;
                    mPresenter.searchTestFeedback(testSearchBean.getSearchID(), 1);
                }
                break;
            case R.id.ly_no_useful:
                if (testSearchBean != null) {
                    isUseful = 0;
                    mPresenter.searchTestFeedback(testSearchBean.getSearchID(), 0);
                }
                break;
            case R.id.ly_fav_status:
                //收藏状态修改
                if (!MmkvUtil.getInstance().getUserLoginState()) {
                    IUtil.showLogin(this);
                } else {
                    if (testSearchBean != null && searchDataBean != null) {
                        BurySecondUtils.getInstance().clickBury("collect_photo_search");
                        // A child table id of 0 is sent as -1; the note editor gets the same
                        // mapping.
                        int childTableId = searchDataBean.getChildTableID() == 0 ? -1 : searchDataBean.getChildTableID();
                        mPresenter.collectTest(searchDataBean.getTestID(), childTableId);
                    }
                }
                break;
            case R.id.btn_read_paper:
                if (!MmkvUtil.getInstance().getUserLoginState()) {
                    IUtil.showLogin(this);
                } else {
                    if (testSearchBean != null && searchDataBean != null) {
                        Intent intent = new Intent(this, PaperInfoActivity.class);
                        intent.putExtra("paperId", searchDataBean.getPaperID());
                        intent.putExtra("from", 2);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.btn_edit_note:
                if (!MmkvUtil.getInstance().getUserLoginState()) {
                    IUtil.showLogin(this);
                } else {
                    if (testSearchBean != null && searchDataBean != null) {
                        // Defaults to an empty string so the editor always receives non-null text.
                        String note = "";
                        if (searchDataBean.getUserNoteContent() != null) {
                            note = searchDataBean.getUserNoteContent();
                        }
                        Intent intent = new Intent(this, EditActivity.class);
                        intent.putExtra("testId", searchDataBean.getTestID());
                        intent.putExtra("childTableId", searchDataBean.getChildTableID() == 0 ? -1 : searchDataBean.getChildTableID());
                        intent.putExtra("from", "笔记");
                        intent.putExtra("text", note);
                        startActivityForResult(intent, EDIT_CODE);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Request code for the crop screen; the camera result itself is matched against the literal
     * 101 in onActivityResult, not a constant.
     */
    private static final int PHOTO_CODE = 2;
    /**
     * Kept as fields because the camera result arrives later, in onActivityResult, which needs the
     * file or URI to build the image path.
     */
    private File imageFile;
    private Uri imageUri;

    /**
     * Asks for camera and storage permission; on consent it creates a date-named .jpg file, gets
     * its URI and opens the camera, and returning from settings runs the whole request again.
     */
    private void onTakePhoto() {
        PermissionUtil.requestSomePermission(true, PermissionUtil.CAMERA, "相机权限、存储权限", getResources().getString(R.string.permission_photo), new PermissionUtil.PermissionCallBack() {
            @Override
            public void onAgree() {
                String fileName = DateUtil.getDate() + ".jpg";
                imageFile = CameraUtil.createImageFile(TestSearchActivity.this, fileName);
                imageUri = CameraUtil.getImageUri(TestSearchActivity.this, imageFile);
                CameraUtil.openCamera(TestSearchActivity.this, imageUri);
            }

            @Override
            public void onDisagree() {

            }

            @Override
            public void onSettingsBack() {
                onTakePhoto();
            }
        });
    }


    private void onSearch() {
        // Surrounding spaces are trimmed, so input of only spaces counts as empty and starts no
        // request or loading dialog.
        String text = etSearch.getText().toString().trim();
        if ("".equals(text)) {
            return;
        }
        showLoading("加载中");
        mPresenter.searchTestByText(text);
    }

    @Override
    public void callbackResult(int what, Object result) {
        // The base class handles the reply first; each case below then updates this screen.
        super.callbackResult(what, result);
        switch (what) {
            case 1:
            case 2:
            case 7:
                //搜题结果
                hideLoading();
                // Cast without a type check, so codes 1, 2 and 7 must deliver a TestSearchBean or
                // null.
                testSearchBean = (TestSearchBean) result;
                // An empty or null reply hides the panel and the image but leaves tvNoResult as it
                // was.
                if (testSearchBean == null || testSearchBean.getSearchData() == null || testSearchBean.getSearchData().size() == 0) {
                    lyResult.setVisibility(View.GONE);
                    ivTest.setVisibility(View.GONE);
                } else {
                    lyResult.setVisibility(View.VISIBLE);
                    // Code 1 hides the photo; codes 2 and 7 show it, since their image was loaded
                    // earlier in initView or onShowOcrData.
                    ivTest.setVisibility(what == 1 ? View.GONE : View.VISIBLE);
                    tvNoResult.setVisibility(View.GONE);
                    // If another button was checked, setChecked fires the group listener, which
                    // calls showData(0) again with the same result.
                    showData(0);
                    btnResult1.setChecked(true);
                }
                break;
            case 3:
                //收藏
                int isFav = searchDataBean.getIsFav();
                searchDataBean.setIsFav(isFav == 1 ? 0 : 1);
                ivFavStatus.setImageResource(isFav == 1 ? R.mipmap.icon_test_fav_no : R.mipmap.icon_test_fav_yes);
                tvFavStatus.setText(isFav == 1 ? "收藏" : "已收藏");
                break;
            case 5:
                //搜题结果反馈
                ivIsUseful.setImageResource(isUseful == 1 ? R.mipmap.icon_blue_top : R.mipmap.icon_gray_down);
                tvIsUseful.setTextColor(ContextCompat.getColor(this, isUseful == 1 ? R.color.colorBlue : R.color.colorBlack));
                ivNoUseful.setImageResource(isUseful == 0 ? R.mipmap.icon_blue_top : R.mipmap.icon_gray_down);
                tvNoUseful.setTextColor(ContextCompat.getColor(this, isUseful == 0 ? R.color.colorBlue : R.color.colorBlack));
                break;
            default:
                break;
        }
    }

    /**
     * Only search codes close the loading dialog; a failed favorite or feedback changes nothing
     * here, so the favorite state is not toggled.
     */
    @Override
    public void onError(int what, Throwable e) {
        super.onError(what, e);
        switch (what) {
            case 1:
            case 7:
            case 2:
                hideLoading();
                break;
            default:
                break;
        }
    }

    private void showData(int index) {
        // Example: with two hits, index 2 gives 2 > 1, so the content hides and the no-result text
        // shows. getSearchData is not null-checked here; both callers check it before calling.
        if (testSearchBean == null || index > testSearchBean.getSearchData().size() - 1) {
            viewScroll.setVisibility(View.GONE);
            tvNoResult.setVisibility(View.VISIBLE);
            return;
        }
        // Each newly shown hit starts with feedback state 1 again.
        isUseful = 1;
        searchDataBean = testSearchBean.getSearchData().get(index);
        Timber.tag("试题-->").i(testSearchBean.getSearchData().get(index).getTestJson());
        showTestContent(searchDataBean.getChildTableID(), searchDataBean.getTestJson());
        String note = searchDataBean.getUserNoteContent();
        // A null or empty note hides the note text and labels the button for adding rather than
        // editing.
        tvTestNote.setVisibility(note == null || note.length() == 0 ? View.GONE : View.VISIBLE);
        tvTestNote.setText(note != null ? note : "");
        btnEditNote.setText(note == null || note.length() == 0 ? "添加笔记" : "编辑笔记");

        tvPaperTitle.setText("试卷：" + (searchDataBean.getPaperTitle() != null ? searchDataBean.getPaperTitle() : ""));
        tvAuthorName.setText("作者：" + (searchDataBean.getUserName() != null ? searchDataBean.getUserName() : ""));
        int isFav = searchDataBean.getIsFav();
        ivFavStatus.setImageResource(isFav == 0 ? R.mipmap.icon_test_fav_no : R.mipmap.icon_test_fav_yes);
        tvFavStatus.setText(isFav == 0 ? "收藏" : "已收藏");

        // A paper id of -1 hides the source, note and favorite areas together.
        lyFromPaper.setVisibility(searchDataBean.getPaperID() == -1 ? View.GONE : View.VISIBLE);
        lyUserNote.setVisibility(searchDataBean.getPaperID() == -1 ? View.GONE : View.VISIBLE);
        ryCollect.setVisibility(searchDataBean.getPaperID() == -1 ? View.GONE : View.VISIBLE);

        viewScroll.setVisibility(View.VISIBLE);
        tvNoResult.setVisibility(View.GONE);
    }

    /**
     * 解析josn中的试题
     *
     * @param childId  子表id
     * @param testJson 试题内容
     */
    private void showTestContent(int childId, String testJson) {
        // The question type chosen from the JSON decides the parser; only A3TEST needs the child
        // table id.
        String testType = TestUtils.getTestType(testJson);
        SimpleTestBean testBean;
        if (testType.equals("A3TEST")) {
            testBean = TestUtils.getA3Test(childId, testJson);
        } else {
            testBean = TestUtils.getTest(testJson);
        }
        String title = testBean.getTitle();
        String testAnswer = "";
        String parsing = testBean.getExplain();
        String answer = testBean.getAnswer();
        String keyword = "";
        List<String> keyWords = new ArrayList<>();
        switch (testType) {
            case "ATEST":
            case "XTEST":
            case "A3TEST":
                //A,B或者A,B,C
                StringBuilder testContent = new StringBuilder();
                // Joins options as name, dot, content with a newline between them and none at the
                // end, e.g. items A "x" and B "y" give "A.x\nB.y".
                for (int i = 0; i < testBean.getSelectedItems().size(); i++) {
                    SelectedItemsBean selectedItems = testBean.getSelectedItems().get(i);
                    if (i == testBean.getSelectedItems().size() - 1) {
                        testContent.append(selectedItems.getItemName()).append(".").append(selectedItems.getContent());
                    } else {
                        testContent.append(selectedItems.getItemName()).append(".").append(selectedItems.getContent()).append("\n");
                    }

                    // A substring check on the option name, so answer "AC" marks options A and C
                    // as keywords.
                    if (answer.contains(selectedItems.getItemName())) {
                        //答案中包含此选项，则添加入keyWords
                        keyword = selectedItems.getItemName() + "." + selectedItems.getContent();
                        keyWords.add(keyword);
                    }
                }
                testAnswer = testContent.toString();
                break;
            case "PDTEST":
                //判断题
                keyword = answer;
                testAnswer = "对\n错";
                keyWords.add(keyword);
                break;
            case "TKTEST":
                //填空题
                Gson gson = new Gson();
                Type type = new TypeToken<List<String>>() {
                }.getType();
                keyWords = gson.fromJson(answer, type);
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < keyWords.size(); i++) {
                    if (i == keyWords.size() - 1) {
                        builder.append(keyWords.get(i));
                    } else {
                        builder.append(keyWords.get(i)).append("\n");
                    }
                }
                testAnswer = builder.toString();
                break;
            case "JDTEST":
                //简答题
                keyWords.add(answer);
                testAnswer = testBean.getAnswer();
                break;
            // Any other type leaves the answer text empty with no keywords.
            default:
                break;
        }
        // The answer text and keyword list go to StringUtil.highlightList with the green color to
        // build the styled answer.
        SpannableString spannableString = StringUtil.highlightList(ContextCompat.getColor(this, R.color.Green), testAnswer, keyWords);
        tvTestTitle.setText(title);
        // An empty explanation is replaced by placeholder text.
        tvTestParsing.setText("".equals(parsing) ? "暂无解析" : parsing);
        tvTestAnswer.setText(spannableString);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //笔记
        if (requestCode == EDIT_CODE && data != null) {
            String content = data.getStringExtra("text");
            tvTestNote.setVisibility(content == null || content.length() == 0 ? View.GONE : View.VISIBLE);
            tvTestNote.setText(content != null ? content : "");
            btnEditNote.setText(content == null || content.length() == 0 ? "添加笔记" : "编辑笔记");
            searchDataBean.setUserNoteContent(content);
        }
        //相机拍照返回
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            // From Android N the file's own path is used; on earlier versions the path comes from
            // the URI.
            String imagePath = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? imageFile.getPath() : imageUri.getEncodedPath();
            Intent intent = new Intent(this, CutPictureActivity.class);
            intent.putExtra("path", imagePath);
            intent.putExtra("from", 1);
            startActivityForResult(intent, PHOTO_CODE);
        }
        // The crop screen returns the image path and the search JSON, shown through the same
        // method as launch mode 3.
        if (requestCode == PHOTO_CODE && data != null) {
            String path = data.getStringExtra("path");
            String json = data.getStringExtra("data");
            onShowOcrData(path, json);
        }
    }

    private void onShowOcrData(String path, String json) {
        // Clears any typed query so the box does not appear to match the photo's result.
        etSearch.setText("");
        if (path != null && path.length() > 0) {
            Glide.with(this).load(path).into(ivTest);
            ivTest.setVisibility(View.VISIBLE);
        } else {
            ivTest.setVisibility(View.GONE);
        }
        // When the JSON has no data, the current result and panel are left unchanged.
        if (IUtil.isHasData(json)) {
            Gson gson = new Gson();
            // Gson builds the whole response, including the hit list that showData reads.
            testSearchBean = gson.fromJson(String.valueOf(json), TestSearchBean.class);
            // Unlike callbackResult, an empty result here hides only the panel; the photo stays as
            // set above.
            if (testSearchBean == null || testSearchBean.getSearchData() == null || testSearchBean.getSearchData().size() == 0) {
                lyResult.setVisibility(View.GONE);
            } else {
                lyResult.setVisibility(View.VISIBLE);
                tvNoResult.setVisibility(View.GONE);
                showData(0);
                btnResult1.setChecked(true);
            }

        }
    }
}
