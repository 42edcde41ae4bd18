/*
 * Shows the member's profile and lets the user edit gender, birthday and avatar, while the
 * nickname is edited in a separate screen. On start it reads a saved avatar index, registers with
 * EventBus and requests "member.info". Any MemberBean event on the bus sends that request again.
 * The gender and birthday dialogs write the chosen text into their row and then call
 * updateMemberInfo. updateMemberInfo reads both rows back and posts them to "member.info.update".
 * The avatar path runs in a fixed order: a chooser dialog, then the camera or the gallery, then
 * CropImageActivity. Each step comes back through onActivityResult, and the cropped file is
 * Base64-encoded and sent to "member.uploadimg".
 */
package com.welmelor.caiiyuan.ui.v21.user;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.galvolin.core.dialog.DatePickerDailog;
import com.galvolin.core.widget.SettingItemView;
import com.galvolin.core.widget.imagecrop.CropImageActivity;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.welmelor.caiiyuan.R;
import com.welmelor.caiiyuan.bean.MemberBean;
import com.welmelor.caiiyuan.dialog.GetHeaderDialog;
import com.welmelor.caiiyuan.dialog.SexDialog;
import com.welmelor.caiiyuan.ui.WelmeLorActivity;

import java.io.File;
import java.text.ParseException;
import java.util.Date;

/**
 * 个人信息界面
 */
public class PersonalInfoActivity extends WelmeLorActivity {

    /**
     * 昵称参数名
     */
    private final static String NICK_NAME_KEY = "nick_name";

    /**
     * Kept after init so the saved avatar index can be read from it.
     */
    private com.galvolin.core.cache.PreferenceCache prefs; //配置文件

    @ViewInject(R.id.info_nick_item)
    private SettingItemView nickItem;
    @ViewInject(R.id.info_sex_item)
    SettingItemView sexItem;
    @ViewInject(R.id.info_birthday_item)
    SettingItemView birthdayItem;
    @ViewInject(R.id.info_header_icon)
    private ImageView headerIcon;
    /**
     * The three request codes route each returning result in onActivityResult. Picking and
     * capturing both lead to a crop, and the crop leads to the upload.
     */
    private static final int REQUEST_PICK_IMAGE = 0x0005;
    private static final int REQUEST_CAPTURE_IMAGE = 0x0006;
    private static final int REQUEST_CROP_IMAGE = 0x0007;
    /**
     * Folder under external storage where camera shots are written. takePhoto and the capture
     * branch of onActivityResult both build the same path from it.
     */
    public static String cameraDir = "welmelor";
    /**
     * Static, so the name chosen in takePhoto is still there when the capture result arrives. The
     * capture result is only meaningful after takePhoto has set it.
     */
    private static String photoFileName = "";

    /**
     * Stays null until member info is set. openNickNameEditor, updateMemberInfo and showMemberInfo
     * all check it before use.
     */
    MemberBean member;
    String birthday;
    String gender;

    /**
     * Saved index of a built-in avatar. The default of -1 matches no case in setHeaderByIndex, so
     * the layout's image stays.
     */
    private  int headerIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_userinfo_layout;
    }

    @Override
    protected void init() {
        setTitle2("");
        prefs = com.galvolin.core.cache.PreferenceCache.getInstance(context);
        headerIndex = prefs.getInt("headerIcon",-1);
        // The register call here is paired with unregister in onDestroy. The onEventMainThread
        // callback below depends on this registration.
        com.ypy.eventbus.EventBus.getDefault().register(this);
        // 去服务器查询个人信息
        loadMemberInfo();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        com.ypy.eventbus.EventBus.getDefault().unregister(this);
    }

    /**
     * The event's own payload is ignored. Any posted MemberBean just triggers a fresh server
     * query.
     */
    public void onEventMainThread(MemberBean memberBean) {
        loadMemberInfo();
    }

    @OnClick({R.id.info_nick_item, R.id.info_sex_item, R.id.info_birthday_item, R.id.info_header_icon})
    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.info_nick_item:
                openNickNameEditor();
                break;
            case R.id.info_sex_item: //性别
                showSexDialog();
                break;
            case R.id.info_birthday_item: // 生日
                showBirthdayPicker();
                break;
            case R.id.info_header_icon: // 头像
                showHeaderDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 提交个人信息修改
     */
    final void updateMemberInfo() {
        // Without a token nothing is sent and only a toast is shown.
        if (TextUtils.isEmpty(getApp().getToken())) {
            showToast("您尚未登录，无法提交个人信息");
            return;
        }

        // The values are read back from the row prompts, so they reflect whatever the dialogs last
        // wrote there.
        gender = sexItem.getItemPrompt();
        birthday = birthdayItem.getItemPrompt();
        // Gender code comes from the prompt text: an empty prompt gives "1" and any other text
        // gives "2".
        String sex = (gender.equals("") ? "1" : "2");
        // 信息未变化时关闭页面
        if( member != null ){
            // Compares the numeric gender and the formatted birthday with the loaded member. For
            // example, gender 1 and birthday "1990-07-05" on both sides count as unchanged.
            if (String.valueOf(member.getGender()).equals(sex) && com.galvolin.core.utils.DateUtils.formatDate(member.getBirthday()).equals(birthday)) {
                finish();
            }
        }
        RequestParams params = new RequestParams();
        // The prompt text is parsed with the pattern "yyyy-MM-dd" and converted to text with
        // String.valueOf. If parsing fails, the birthday parameter is left out and the request
        // still carries the gender.
        try {
            params.addQueryStringParameter("birthday", String.valueOf(com.galvolin.core.utils.DateUtils.parseDate("yyyy-MM-dd", birthday)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        params.addQueryStringParameter("gender", sex);
        new com.galvolin.core.net.ApiRequest(context, params, "member.info.update", new UpdateMemberInfoHandler(this, context, new UpdateMemberInfoTypeToken(this).getType(), false, true)).send();
    }

    private void showSexDialog() {
        SexDialog sexDialog = new SexDialog();
        // Preselects the entry equal to the current prompt. If several entries match, the last one
        // wins; if none match, the dialog keeps its own default.
        for (int i = 0; i < SexDialog.genders.length; i++) {
            if (SexDialog.genders[i].equals(sexItem.getItemPrompt())) {
                sexDialog.setCurrentIndex(i);
            }
        }
        // Choosing a gender saves at once. The prompt is set first because updateMemberInfo reads
        // it back.
        sexDialog.setOnSelectDateListener(new SexDialog.OnSelectDateListener() {
            @Override
            public void OnSelectDateCallback(String string) {
                sexItem.setItemPrompt(string);
                gender = string;
                updateMemberInfo();
            }
        });
        sexDialog.show(getSupportFragmentManager(), "");
    }

    final void showMemberInfo() {
        if (member != null) {
            // The avatar comes from the locally saved index, not from the member data.
            setHeaderByIndex(headerIndex);
            // 未设置昵称时显示默认昵称
            if (member.getNickName() != null) {
                nickItem.setItemPrompt(member.getNickName());
            } else {
                nickItem.setItemPrompt(getApp().getCustomerName());
            }
            sexItem.setItemPrompt(member.getGender() == 1 ? "" : "");

            // 生日
            birthdayItem.setItemPrompt(com.galvolin.core.utils.DateUtils.formatDate(member.getBirthday()));
            Log.e("mMemberBean",member.toString());

        } else {
            // With no member loaded, all three rows are cleared.
            nickItem.setItemPrompt("");
            birthdayItem.setItemPrompt("");
            sexItem.setItemPrompt("");
        }
    }

    private void setHeaderByIndex(int index) {
        switch (index) {
            case 0:
                headerIcon.setImageResource(R.drawable.touxiang01);
                break;
            case 1:
                headerIcon.setImageResource(R.drawable.touxiang02);
                break;
            case 2:
                headerIcon.setImageResource(R.drawable.touxiang03);
                break;
            case 3:
                headerIcon.setImageResource(R.drawable.touxiang04);
                break;
            case 4:
                headerIcon.setImageResource(R.drawable.touxiang05);
                break;
            case 5:
                headerIcon.setImageResource(R.drawable.touxiang06);
                break;
        }
    }

    private void openSexSettings() {
        Intent intent = new Intent(context, SettingSexActivity.class);
        startActivity(intent);
    }

    private void openNickNameEditor() {
        Intent intent = new Intent(context, ModifyNickNameActivity.class);
        // The extra is added only when a nickname exists, so the editor may receive no nickname.
        if (member != null && member.getNickName() != null) {
            intent.putExtra(NICK_NAME_KEY, member.getNickName());
        }
        startActivity(intent);
    }

    private void showBirthdayPicker() {
        DatePickerDailog datePickerDailog = new DatePickerDailog();

        String itemPrompt = birthdayItem.getItemPrompt();
        // The prompt is expected as year-month-day separated by "-".
        String[] split = itemPrompt.split("-");
        // initDates is called before the check because the check needs the static years, months
        // and days arrays.
        datePickerDailog.initDates();

        // Preselection runs only when there are exactly three parts and all three arrays exist.
        // Otherwise the picker opens with its defaults.
        if (split.length == 3  && DatePickerDailog.years!=null && DatePickerDailog.months!=null && DatePickerDailog.days!=null) {
            selectDatePart(datePickerDailog, 0, split[0], DatePickerDailog.years);
            selectDatePart(datePickerDailog, 1, split[1], DatePickerDailog.months);
            selectDatePart(datePickerDailog, 2, split[2], DatePickerDailog.days);
        }

        datePickerDailog.setOnSelectDateListener(new DatePickerDailog.OnSelectDateListener() {
            @Override
            public void OnSelectDateCallback(String string) {
                // As with gender, the prompt is updated before updateMemberInfo so the new date is
                // what gets submitted.
                birthdayItem.setItemPrompt(string);
                birthday = string;
                updateMemberInfo();
            }
        });
        datePickerDailog.show(getSupportFragmentManager(),"datepicker");
    }

    /**
     * Turns one date part into the picker's text form and selects the matching index in the list
     * that index names (0 for years, 1 for months, 2 for days).
     */
    private void selectDatePart(DatePickerDailog datePickerDailog,int index,String value,String[] array){
        for (int i = 0; i < array.length; i++) {
            String s = null;
            // A leading zero is dropped for every part: "07" becomes "7" and "12" stays "12". For
            // example, "1990-07-05" searches for "1990", "7" and "5".
            if (value.startsWith("0")) {
                if (index == 1) {
                    s = String.valueOf(value.charAt(1)+"");
                } else {
                    s = String.valueOf(value.charAt(1)+"");
                }
            } else {
                if (index == 1) {
                    s = value+"";
                } else if (index == 2) {
                    s = value + "";
                } else {
                    s = value + "";
                }
            }
            // A part that matches no array entry leaves that wheel unchanged.
            if( TextUtils.equals(array[i],s)){
                if( index == 0){
                    datePickerDailog.setYearSelection(i);
                }else if( index == 1){
                    datePickerDailog.setMonthSelection(i);
                }else if( index == 2){
                    datePickerDailog.setDaySelection(i);
                }
            }
        }
    }

    /**
     * 显示头像对话框
     */
    private void showHeaderDialog() {
        FragmentManager fm = getSupportFragmentManager();
        GetHeaderDialog dialog = GetHeaderDialog.newInstance();
        // The dialog only forwards the choice; the result arrives later in onActivityResult.
        dialog.setListener(new GetHeaderDialog.PicOpen() {
            @Override
            public void camera() {
                takePhoto();
            }

            @Override
            public void gallery() {
                pickImageFromGallery();
            }
        });
        dialog.show(fm, "fragment_getimagetype");
    }

    /**
     * 去服务器查询个人信息
     */
    private void loadMemberInfo() {
        RequestParams params = new RequestParams();
        // The request carries no parameters.
        new com.galvolin.core.net.ApiRequest(context, params, "member.info", new LoadMemberInfoHandler(this, context, new LoadMemberInfoTypeToken(this).getType(), true, false)).send();
    }

    /**
     * 从相册获取头像
     */
    public void pickImageFromGallery() {
        Intent intent = new Intent();
        // 开启Pictures画面Type设定为image
        intent.setAction(Intent.ACTION_PICK);
        intent.setType("image/*");
        // 利用startActivityForResult方法开启一个activity,替用户选择一个图片
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    /**
     * 拍照获取头像
     */
    public void takePhoto() {
        // When external storage is not mounted, nothing happens.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {
                photoFileName = "";
                // The name is the current time in milliseconds plus ".png", so each shot gets a
                // new file.
                photoFileName = new Date().getTime() + ".png";
                File file = new File(Environment.getExternalStorageDirectory(), cameraDir);
                // Creates the camera folder on first use.
                if (!file.exists()) {
                    file.mkdirs();
                }
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                Uri uri = Uri.fromFile(new File(file, photoFileName));
                intent.putExtra(MediaStore.Images.ImageColumns.ORIENTATION, 0);
                // EXTRA_OUTPUT makes the camera app write the full image to this file instead of
                // returning it in the result intent.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                startActivityForResult(intent, REQUEST_CAPTURE_IMAGE);
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }

    /**
     * Handles all three request codes; each stage starts the next one.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Set before the result check, so the caller sees RESULT_OK once any result comes back
        // here, even a cancelled one.
        setResult(RESULT_OK);
        // A cancelled pick, capture or crop ends the chain here.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_PICK_IMAGE: // 从相册头像
                if (data != null) {
                    try {
                        Uri selectedImage = data.getData();
                        String url = "";
                        // A non-empty authority means a content URI. Its file path is looked up
                        // through the media DATA column; otherwise the URI's own path is used.
                        if (!TextUtils.isEmpty(selectedImage.getAuthority())) { //返回的是content类型的
                            String[] filePathColumn = {MediaStore.Images.Media.DATA};
                            Cursor cursor = getContentResolver().query(selectedImage,
                                    filePathColumn, null, null, null);
                            // A null cursor ends the flow with a toast and no crop.
                            if (cursor == null) {
                                showToast("");
                                return;
                            }
                            try {
                                // Only the first row is read. The cursor is closed in finally even
                                // if reading throws.
                                cursor.moveToFirst();
                                int columnIndex = cursor
                                        .getColumnIndex(filePathColumn[0]);
                                url = cursor.getString(columnIndex);
                            } finally {
                                cursor.close();
                            }
                            Intent intent = new Intent(context, CropImageActivity.class); // 打开裁剪工具
                            intent.putExtra("path", url);
                            startActivityForResult(intent, REQUEST_CROP_IMAGE);
                        } else { //返回的是文件路径
                            Intent intent = new Intent(context, CropImageActivity.class); // 打开裁剪工具
                            intent.putExtra("path", selectedImage.getPath());
                            startActivityForResult(intent, REQUEST_CROP_IMAGE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case REQUEST_CAPTURE_IMAGE: //裁剪拍照获取的图片
                try {
                    // Rebuilds the capture path from cameraDir and the static photoFileName,
                    // because the capture result intent carries no image.
                    File file = new File(new File(Environment.getExternalStorageDirectory(), cameraDir),
                            photoFileName);
                    Intent intent = new Intent(context, CropImageActivity.class); // 打开裁剪工具
                    intent.putExtra("path", file.getAbsolutePath());
                    startActivityForResult(intent, REQUEST_CROP_IMAGE);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            case REQUEST_CROP_IMAGE: { //获取裁剪后的图片
                try {
                    if (data != null) {
                        // The crop screen returns the cropped file path in the "path" extra.
                        final String path = data
                                .getStringExtra("path");
                        uploadHeaderImage(path); // 上传头像
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            }
        }
    }

    /**
     * 显示头像图像
     */
    private void showHeaderImage(String path) {
        // 显示图像
        if (TextUtils.isEmpty(path)) {
            com.galvolin.core.utils.ImageLoaderUtils.displayImage(context, "drawable://2130837696", headerIcon, 0);
        } else {
            com.galvolin.core.utils.ImageLoaderUtils.displayImageWithOptions(context, path, headerIcon,
                    new DisplayImageOptions.Builder()
                            .displayer(new com.galvolin.core.widget.imagecrop.CropImageDisplayer()).build(), -1);
        }
    }

    /**
     * 上传头像
     */
    public void uploadHeaderImage(String path) {
        // Decodes the file, scales it to the pixel size of 80dp for this screen's density, then
        // calls compressBitmap with 80.
        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeFile(path);
        bitmap = com.galvolin.core.utils.BitmapUtils.scaleBitmap(bitmap, com.galvolin.core.utils.AppUtils.dip2px(context, 80.0F));
        bitmap = com.galvolin.core.utils.BitmapUtils.compressBitmap(bitmap, 80);
        // The new avatar is shown locally before the upload request is sent.
        headerIcon.setImageBitmap(bitmap);
        byte[] data = com.galvolin.core.utils.BitmapUtils.bitmapToBytes(bitmap);
        // Base64.DEFAULT inserts line breaks into the output, and that text is sent as the "image"
        // query parameter.
        String encoded = Base64.encodeToString(data, Base64.DEFAULT);
        RequestParams params = new RequestParams();
        params.addQueryStringParameter("image", encoded);
        new com.galvolin.core.net.ApiRequest(context, params, "member.uploadimg", new UploadHeaderImageHandler(this, context, new UploadHeaderImageTypeToken(this).getType(), false, true)).send();
    }
}
