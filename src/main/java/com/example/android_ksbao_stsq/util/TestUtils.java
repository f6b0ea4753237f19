/*
 * Classifies question JSON by type and flattens each type into common forms: a Chinese label, one
 * concatenated search string, or a SimpleTestBean with title, answer, explanation and options.
 * getTestType drives the rest: it reads an explicit Type field or maps the numeric StyleID through
 * the style constants. getTestContent and getTest switch on its result to pick the Gson bean class
 * to parse into. Composite questions go through getA3Test, and fill-in answers are normalized by
 * getTkAnswer into one string per blank.
 */
package com.example.android_ksbao_stsq.util;

import com.example.android_ksbao_stsq.bean.A3TestBean;
import com.example.android_ksbao_stsq.bean.JdTestBean;
import com.example.android_ksbao_stsq.bean.SelectedItemsBean;
import com.example.android_ksbao_stsq.bean.SimpleTestBean;
import com.example.android_ksbao_stsq.bean.TestBean;
import com.example.android_ksbao_stsq.bean.TkTestBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TestUtils {
	// 单选
	public static final String ATEST = "ATEST";
	// 多选
	public static final String XTEST = "XTEST";
	// 判断
	public static final String PDTEST = "PDTEST";
	// 填空
	public static final String TKTEST = "TKTEST";
	// 简答
	public static final String JDTEST = "JDTEST";
	// 完型
	public static final String WXTEST = "WXTEST";
	public static final String BTEST = "BTEST";
	// 组合
	public static final String A3TEST = "A3TEST";

	/**
	 * StyleID values that getTestType maps to type strings; WXTEST and BTEST have none, so they
	 * can only come from an explicit Type field.
	 */
	public static final int ATEST_STYLE_ID = 1;
	public static final int XTEST_STYLE_ID = 2;
	public static final int PDTEST_STYLE_ID = 7;
	public static final int TKTEST_STYLE_ID = 23;
	public static final int JDTEST_STYLE_ID = 24;
	public static final int A3TEST_STYLE_ID = 22;


	/**
	 * 判断题型
	 */
	public static String getTestType(String json) {
		String type = "";
		// Returns an empty type for input IUtil rejects, for malformed JSON, or for a StyleID
		// outside these constants.
		if (IUtil.isHasData(json)) {
			try {
				JSONObject jsonObject = new JSONObject(json);
				// An explicit Type wins and is returned as-is, even when it matches no constant
				// here.
				if (jsonObject.has("Type")) {
					return jsonObject.optString("Type");
				}
				// optInt gives 0 when StyleID is missing or not numeric; 0 matches no case and
				// leaves type empty.
				int styleId = jsonObject.optInt("StyleID");
				switch (styleId) {
					case ATEST_STYLE_ID:
						type = ATEST;
						break;
					case XTEST_STYLE_ID:
						type = XTEST;
						break;
					case PDTEST_STYLE_ID:
						type = PDTEST;
						break;
					case TKTEST_STYLE_ID:
						type = TKTEST;
						break;
					case JDTEST_STYLE_ID:
						type = JDTEST;
						break;
					case A3TEST_STYLE_ID:
						type = A3TEST;
						break;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return type;
	}

	/**
	 * 各题型的中文名称
	 */
	public static String getTypeName(String testType) {
		String typeName;
		// A switch on a null String throws NullPointerException; BTEST and unknown values get the
		// default label.
		switch (testType) {
			case A3TEST:
				typeName = "组合题";
				break;
			case ATEST:
				typeName = "单选题";
				break;
			case JDTEST:
				typeName = "简答题";
				break;
			case PDTEST:
				typeName = "判断题";
				break;
			case TKTEST:
				typeName = "填空题";
				break;
			case WXTEST:
				typeName = "完形填空题";
				break;
			case XTEST:
				typeName = "多选题";
				break;
			default:
				typeName = "未知题型";
				break;
		}
		return typeName;
	}

	/**
	 * 拼接题目文字,目的:方便文字全输入下的搜索
	 */
	public static String getTestContent(String json) {
		// The JSON is parsed a second time into the bean for its type, and the texts are joined
		// with no separators; a type with no case here gives an empty string.
		String testType = getTestType(json);
		StringBuilder builder = new StringBuilder();
		switch (testType) {
			case ATEST:
			case XTEST:
				TestBean testBean = new Gson().fromJson(json, TestBean.class);
				builder.append(testBean.getTitle() != null ? testBean.getTitle() : "");
				for (SelectedItemsBean itemsBean : testBean.getSelectedItems()) {
					builder.append(itemsBean.getContent());
				}
				builder.append(testBean.getExplain() != null ? testBean.getExplain() : "");
				break;
			case PDTEST:
				// True/false questions reuse JdTestBean but add only title and explanation, not
				// the answer.
				JdTestBean pdTestBean = new Gson().fromJson(json, JdTestBean.class);
				builder.append(pdTestBean.getTitle() != null ? pdTestBean.getTitle() : "");
				builder.append(pdTestBean.getExplain() != null ? pdTestBean.getExplain() : "");
				break;
			case JDTEST:
				JdTestBean jdTestBean = new Gson().fromJson(json, JdTestBean.class);
				builder.append(jdTestBean.getTitle() != null ? jdTestBean.getTitle() : "");
				builder.append(jdTestBean.getAnswer() != null ? jdTestBean.getAnswer() : "");
				builder.append(jdTestBean.getExplain() != null ? jdTestBean.getExplain() : "");
				break;
			case TKTEST:
				TkTestBean tkTestBean = new Gson().fromJson(json, TkTestBean.class);
				builder.append(tkTestBean.getTitle() != null ? tkTestBean.getTitle() : "");
				builder.append(tkTestBean.getExplain() != null ? tkTestBean.getExplain() : "");
				break;
			case A3TEST:
				// For composites the shared stem comes first, then each sub-question's title,
				// explanation and option texts in order.
				A3TestBean a3TestBean = new Gson().fromJson(json, A3TestBean.class);
				builder.append(a3TestBean.getFrontTitle() != null ? a3TestBean.getFrontTitle() : "");
				List<A3TestBean.A3TestItemsBean> a3TestItems = a3TestBean.getA3TestItems();
				for (A3TestBean.A3TestItemsBean itemsBean : a3TestItems) {
					builder.append(itemsBean.getTitle() != null ? itemsBean.getTitle() : "");
					builder.append(itemsBean.getExplain() != null ? itemsBean.getExplain() : "");
					List<SelectedItemsBean> selectedItems = itemsBean.getSelectedItems();
					for (SelectedItemsBean itemsBean1 : selectedItems) {
						builder.append(itemsBean1.getContent());
					}
				}
				break;
		}
		return builder.toString();
	}

	/**
	 * 统一各题型实体(方便使用)
	 */
	public static SimpleTestBean getTest(String json) {
		SimpleTestBean simpleTestBean = new SimpleTestBean();
		String testType = getTestType(json);
		// A type with no case here leaves the bean exactly as constructed.
		switch (testType) {
			case ATEST:
			case XTEST:
				TestBean testBean = new Gson().fromJson(json, TestBean.class);
				List<SelectedItemsBean> itemList = new ArrayList<>();
				simpleTestBean.setTitle(testBean.getTitle() != null ? testBean.getTitle() : "");
				simpleTestBean.setAnswer(testBean.getAnswer());
				simpleTestBean.setExplain(testBean.getExplain() != null ? testBean.getExplain() : "");
				// Options are copied into a new list, so changing the returned list does not alter
				// the parsed bean's list.
				itemList.addAll(testBean.getSelectedItems());
				simpleTestBean.setSelectedItems(itemList);
				break;
			case PDTEST:
			case JDTEST:
				JdTestBean jdTestBean = new Gson().fromJson(json, JdTestBean.class);
				List<SelectedItemsBean> itemList2 = new ArrayList<>();
				simpleTestBean.setTitle(jdTestBean.getTitle() != null ? jdTestBean.getTitle() : "");
				simpleTestBean.setAnswer(jdTestBean.getAnswer());
				simpleTestBean.setExplain(jdTestBean.getExplain() != null ? jdTestBean.getExplain() : "");
				// 判断和简答没有数据，但是 为了防止出现空指针,所以 需要设置这个值
				simpleTestBean.setSelectedItems(itemList2);
				break;
			case TKTEST:
				TkTestBean answerArray = new Gson().fromJson(json, TkTestBean.class);
				List<SelectedItemsBean> itemList3 = new ArrayList<>();
				simpleTestBean.setTitle(answerArray.getTitle() != null ? answerArray.getTitle() : "");
				simpleTestBean.setExplain(answerArray.getExplain() != null ? answerArray.getExplain() : "");
				// 获取答案集合
				List<String> answer = getTkAnswer(answerArray.getAnswer());
				// 重新设置答案
				simpleTestBean.setAnswer(new Gson().toJson(answer));
				// 填空没有数据，但是 为了防止出现空指针,所以 需要设置这个值
				simpleTestBean.setSelectedItems(itemList3);
				break;
		}
		return simpleTestBean;
	}

	/**
	 * 组合题----统一各分题的实体类,方便使用（供“答题报告”使用）
	 */
	public static SimpleTestBean getA3Test(int id, String json) {
		SimpleTestBean simpleTestBean = new SimpleTestBean();
		A3TestBean a3TestBean = new Gson().fromJson(json, A3TestBean.class);
		List<SelectedItemsBean> itemList = new ArrayList<>();

		String frontTitle = a3TestBean.getFrontTitle() != null ? a3TestBean.getFrontTitle() : "";
		List<A3TestBean.A3TestItemsBean> a3TestItems = a3TestBean.getA3TestItems();
		// Only a sub-question whose ID equals id fills the bean; if none matches, the bean stays
		// as constructed.
		for (A3TestBean.A3TestItemsBean itemsBean : a3TestItems) {
			if (id == itemsBean.getA3TestItemID()) {
				simpleTestBean.setTitle(frontTitle + (itemsBean.getTitle() != null ? itemsBean.getTitle() : ""));
				simpleTestBean.setExplain(itemsBean.getExplain() != null ? itemsBean.getExplain() : "");
				simpleTestBean.setAnswer(itemsBean.getAnswer());
				itemList.addAll(itemsBean.getSelectedItems());
				simpleTestBean.setSelectedItems(itemList);
			}
		}
		return simpleTestBean;
	}

	// 题目解析组合题搜索(供NLP使用)
	public static SimpleTestBean getA3Test(String json) {
		SimpleTestBean simpleTestBean = new SimpleTestBean();
		A3TestBean a3TestBean = new Gson().fromJson(json, A3TestBean.class);
		List<SelectedItemsBean> itemList = new ArrayList<>();

		String frontTitle = a3TestBean.getFrontTitle() != null ? a3TestBean.getFrontTitle() : "";
		List<A3TestBean.A3TestItemsBean> a3TestItems = a3TestBean.getA3TestItems();
		// Each sub-question overwrites title, explanation and answer, so the last one's values
		// remain, while options pile up across all of them; e.g. two sub-questions with four
		// options each leave the second title and eight options.
		for (A3TestBean.A3TestItemsBean itemsBean : a3TestItems) {
			simpleTestBean.setTitle(frontTitle + (itemsBean.getTitle() != null ? itemsBean.getTitle() : ""));
			simpleTestBean.setExplain(itemsBean.getExplain() != null ? itemsBean.getExplain() : "");
			simpleTestBean.setAnswer(itemsBean.getAnswer());
			itemList.addAll(itemsBean.getSelectedItems());
			simpleTestBean.setSelectedItems(itemList);
		}
		return simpleTestBean;
	}

	// 此时集合的长度等于 填空的个数
	public static List<String> getTkAnswer(String json) {
		Gson gson = new Gson();
		// 多重集合---每项有多个或一个答案（json后台有这样的格式:[["答案1","答案2"],["答案3","答案4"]]）
		List<Object> answersBeans = gson.fromJson(json, new TypeToken<List<Object>>() {
		}.getType());
		// Gson returns null for null input, which yields the empty list below.
		if (answersBeans != null) {
			// 单层集合其中字符串都是以 符号拼接起来的
			List<String> list1 = new ArrayList<>();
			// 遍历 多重集合，获取单层集合,外层集合有几个，那么单层集合的长度就是几
			for (Object objBean : answersBeans) {
				// Gson parses untyped JSON arrays as ArrayList, so this branch handles a blank
				// with several accepted answers, joined by a full-width ampersand; e.g. ["x","y"]
				// gives "x＆y", and a single answer gets no separator.
				if (objBean instanceof ArrayList) { // 如果是集合
					// 重新序列化为json后转换成字符串集合
					List<String> list2 = gson.fromJson(gson.toJson(objBean), new TypeToken<List<String>>() {
					}.getType());
					// 拼接填空集合
					StringBuilder builder = new StringBuilder();
					// 遍历得到的新的填空集合找出每个填空答案，（一个填空答案以符号拼起来）
					for (int i = 0; i < list2.size(); i++) {
						if (i == list2.size() - 1) {
							builder.append(list2.get(i));
						} else {
							builder.append(list2.get(i));
							builder.append("＆");
						}
					}
					// 拼接的单个填空的答案添加到列表中
					list1.add(builder.toString());
				} else if (objBean instanceof String) { // 如果是字符串
					// A plain string is the blank's only answer; numbers, objects and nulls fit
					// neither branch and are dropped, so the list can be shorter than the number
					// of blanks.
					list1.add(objBean.toString());
				}

			}
			// 返回填空答案
			return list1;
		} else {
			return new ArrayList<>();
		}
	}
}
