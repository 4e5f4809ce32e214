/*
 * Feedback screen where the user types up to 200 characters of consultation text and attaches up
 * to 9 images. Adding an image goes through a prompt dialog, a camera and storage permission
 * request and a multi-image selector. The selector's result comes back in onActivityResult, which
 * uploads the images through UploadUtil, keeps the returned paths in uploadPath and also
 * compresses the originals into map. The submit button sends the trimmed text and uploadPath
 * through UploadUtil.sendFeedback, then empties the shared lists and offers to go back or open the
 * feedback list. initView must run before initGalleyView, because the gallery is first filled from
 * the imagePath list that initView creates.
 */
package com.ralbetor.mycar.ui.feedback.legacy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbetor.base.util.FileUtil;
import com.ralbetor.base.util.PhotoTools;
import com.ralbetor.base.util.ToastUtil;
import com.ralbetor.multi_image_selector.MultiImageSelector;
import com.ralbetor.mycar.R;
import com.ralbetor.mycar.ui.feedback.data.AdviceEntity;
import com.ralbetor.network.util.UploadUtil;
import com.ralbetor.view.legacy.ImageAdapter;
import com.ralbetor.view.permissions.AbstractPermissionImp;
import com.ralbetor.view.permissions.PermissionDispatcher;
import com.ralbetor.view.permissions.PermissionInterface;
import com.ralbetor.view.ui.PreviewActivity;
import com.ralbetor.view.ui.popup.DialogWindow;
import com.ralbetor.view.util.ExtraPushUtil;
import com.ralbetor.view.util.PermissionPromptDialogUtil;
import com.ralbetor.view.util.PopupUtil;
import com.ralbetor.view.view.EmojiInputFilter;
import com.ralbetor.view.view.ItemOffsetDecoration;
import com.ralbetor.view.window.IBaseFragment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class FeedbackFragment extends IBaseFragment implements TextWatcher, ImageAdapter.OnItemClickListener {

    EditText edAdvice;
    TextView tvCount;
    RecyclerView recyclerView;

    private final int LIMIT_TXT = 200;
    private final int LIMIT_PHOTO = 9;
    private final int COLUMN_NUMBER = 3;
    private final String PHOTO_TYPE = "10";
    /**
     * Kilobyte limit as checkImage uses it (bytes / 1024). A 6,000,000-byte file gives 5859, which
     * is above 5000, so it counts as oversized. The same value is passed to PhotoTools as the
     * compression target.
     */
    private final int IMAGE_MAX_SIZE = 5 * 1000;
    /**
     * Used as Message.what on every message that CompressTask posts to the handler.
     */
    private final static int PHOTOS = 8;
    /**
     * Index into map of the next file for upFileStart; checkImageSize resets it to 0.
     */
    private int upFileNum = 0;
    /**
     * 上传成功的id
     */
    private List<String> ids;
    /**
     * Keys are 0..n-1, handed out by putFile in the order compression callbacks arrive, which need
     * not match selection order.
     */
    private HashMap<Integer, File> map;
    private List<String> imagePath;

    //压缩的线程池
    private ExecutorService singleExecutor;
    //浏览图片的Adapter
    private ImageAdapter imageAdapter;
    private PermissionDispatcher dispatcher;
    private final int REQUEST_IMAGE_CODE = 26;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_feedback, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        getDisplayModel().isWebView(false);
    }

    /**
     * 清空缓存
     */
    private void clearCache() {
        if (null != ids)
            ids.clear();
        if (null != map)
            map.clear();
        if (null != imagePath)
            imagePath.clear();
        if (null != uploadPath)
            uploadPath.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);

        initGalleyView();

        view.findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Text that is only whitespace counts as empty and blocks submission.
                if (TextUtils.isEmpty(edAdvice.getText().toString().trim())) {
                    ToastUtil.showToast(getContext(), "请输入咨询内容");
                    return;
                }

                // 发送反馈信息.
                UploadUtil.INSTANCE.sendFeedback(edAdvice.getText().toString().trim(), uploadPath, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        // Runs before the isAdded check, so the lists are emptied even if the
                        // screen has already been left.
                        clearCache();
                        // The user may have left the screen before the reply came.
                        if (!isAdded()) return null;

                        DialogWindow window = new DialogWindow(requireContext(), "提交成功",
                                "您的咨询已提交成功，请耐心等待客服回复，您可以前往我的咨询查看历史消息。",
                                "返回", "我的咨询");

                        // The first action pops this screen off the back stack; the second opens
                        // the feedback list.
                        PopupUtil.INSTANCE.showDialog(window, () -> {
                            NavHostFragment.findNavController(FeedbackFragment.this)
                                    .popBackStack();
                            return null;
                        }, new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                NavHostFragment.findNavController(FeedbackFragment.this)
                                        .navigate(R.id.action_feedbackFragment_to_feedbackListFragment);
                                return null;
                            }
                        });
                        return null;
                    }
                });
            }
        });
    }

    private void initView(View view) {
        edAdvice = view.findViewById(R.id.ed_advice);
        tvCount = view.findViewById(R.id.txt_num);
        recyclerView = view.findViewById(R.id.recyclerView);
        ids = new ArrayList<>();
        map = new HashMap<>();
        imagePath = new ArrayList<>();
        singleExecutor = Executors.newSingleThreadExecutor();
        edAdvice.addTextChangedListener(this);
        // Filters run in array order: the emoji filter first, then the 200-character length cap.
        edAdvice.setFilters(new InputFilter[]{new EmojiInputFilter(LIMIT_TXT), new InputFilter.LengthFilter(LIMIT_TXT)});
        // Sets the bar title and a right-hand text action that empties the lists before navigating
        // to the feedback list.
        getDisplayModel().updateBarStatus(builder -> {
            builder.title(getString(com.ralbetor.view.R.string.profile_feedback))
                    .rightText(getString(R.string.my_feedback_title),
                            com.ralbetor.view.R.color.white, () -> {
                                // 跳转到反馈列表。
                                clearCache();
                                NavHostFragment.findNavController(FeedbackFragment.this)
                                        .navigate(R.id.action_feedbackFragment_to_feedbackListFragment);
                                return null;
                            });
            return null;
        });
    }

    /**
     * 浏览图片
     */
    private void initGalleyView() {
        // The adapter is given LIMIT_PHOTO as its image cap.
        imageAdapter = new ImageAdapter(getContext(), LIMIT_PHOTO);
        imageAdapter.setOnItemClickListener(this);
        recyclerView.setNestedScrollingEnabled(false);
        singleExecutor = Executors.newSingleThreadExecutor();
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), COLUMN_NUMBER));
        ItemOffsetDecoration itemOffsetDecoration = new ItemOffsetDecoration(requireContext(), com.ralbetor.view.R.dimen.px20);
        recyclerView.addItemDecoration(itemOffsetDecoration);
        recyclerView.setAdapter(imageAdapter);
        // At this point imagePath is the empty list from initView, so the grid starts with no
        // images.
        imageAdapter.refresh(imagePath);
    }

    /**
     * 检查提交按钮是否可用,true 可用  false不可用
     */
    private boolean checkSub() {
        if (TextUtils.isEmpty(edAdvice.getText().toString().trim())) {
            return false;
        }

        return null != imagePath && imagePath.size() > 0;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        String content = charSequence.toString();
        // Counts UTF-16 chars, so with the 200 cap the label runs from "0/200" to "200/200".
        int length = TextUtils.isEmpty(content) ? 0 : content.length();
        tvCount.setText(length + "/" + LIMIT_TXT);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private void checkSureBtnEnable(String ctx, String len) {
    }


    /**
     * Builds the name "Assist_APP" + timestamp + ".jpg" in the upload directory. Because the
     * timestamp has second resolution, two calls in the same second give the same path.
     */
    private File getImageFile() {
        String timeStr = DateFormat.format("yyyyMMdd_hhmmss", System.currentTimeMillis()).toString();
        String fileName = "Assist_APP" + timeStr + ".jpg";
        return new File(FileUtil.getUploadDir(getActivity()), fileName);
    }

    /**
     * Walks map and, at the first oversized file, schedules its compression and stops. If it
     * reaches the last entry with none oversized, it resets ids and upFileNum and calls subAdvice.
     * An empty map runs no iteration, so subAdvice is not reached. The oversized check comes
     * first, so an oversized last entry is compressed rather than submitted.
     */
    private void checkImageSize() {
        if (null == this.map) {
            return;
        }
        int postion = 0;

        for (Map.Entry<Integer, File> entry : this.map.entrySet()) {
            postion++;
            int key = entry.getKey();
            File file = entry.getValue();

            if (checkImage(file)) {
                compressImage(key, file);
                break;
            }
            if (postion == this.map.size()) {
                ids.clear();
                upFileNum = 0;
                subAdvice();
            }
        }
    }

    /**
     * A missing file counts as within the limit.
     */
    private boolean checkImage(File file) {
        if (file.exists()) {
            long length = file.length();
            if (length / 1024 > IMAGE_MAX_SIZE) {
                return true;
            }
        }
        return false;
    }

    // 进行本地压缩
    private void compressImage(int postion, File file) {
        // Each compression writes to a fresh timestamped file. PHOTOS tags the result message so
        // it can be told apart.
        File backFile = getImageFile();
        final CompressTask task = new CompressTask(file.getAbsolutePath(),
                backFile.getAbsolutePath(), postion, PHOTOS);
        singleExecutor.submit(task);
    }

    /**
     * Runs on singleExecutor. On success it posts what=PHOTOS with arg1 and arg2 both set to the
     * map key and obj set to the output path. On IOException it posts only what, with no key or
     * path. If interrupted after compressing, it returns "" and posts nothing.
     */
    class CompressTask implements Callable<String> {
        private String imgPath;
        private String outPath;
        private int key;
        private int what;

        public CompressTask(String path, String outPath, int key, int what) {
            this.imgPath = path;
            this.outPath = outPath;
            this.what = what;
            this.key = key;
        }

        @Override
        public String call() throws Exception {
            try {
                PhotoTools.compressAndGenImage(getContext(), imgPath, outPath, IMAGE_MAX_SIZE, false);
                if (Thread.currentThread().isInterrupted()) {
                    return "";
                }
                handler.obtainMessage(what, key, key, outPath).sendToTarget();
            } catch (IOException e) {
                e.printStackTrace();
                handler.obtainMessage(what).sendToTarget();
            }
            return null;
        }
    }

    /**
     * Receives CompressTask's messages; handleMessage does nothing with them.
     */
    protected Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
        }
    };

    /**
     * 单张图片上传
     */
    private void upFileStart() {
        if (upFileNum >= map.size()) {
            return;
        }
        if (map.containsKey(upFileNum)) {
            File file = map.get(upFileNum);
            upPhotoService(PHOTO_TYPE, file);
        }
    }

    private void upPhotoService(String type, File file) {
    }

    private void subAdvice() {
        getView();
    }

    /**
     * Parses each stored id string with Integer.valueOf, so ["12", "7"] gives {12, 7}. A
     * non-numeric id throws NumberFormatException.
     */
    private int[] getIdsArray() {
        int[] array = new int[ids.size()];
        if (null == ids || ids.size() <= 0) {
            return array;
        }
        for (int i = 0; i < ids.size(); i++) {
            array[i] = Integer.valueOf(ids.get(i));
        }
        return array;
    }

    /**
     * Only efileIds is filled; the entity's other fields stay null.
     */
    private AdviceEntity getAdviceEntity() {
        AdviceEntity adviceEntity = new AdviceEntity();
        adviceEntity.setEfileIds(getIdsArray());
        return adviceEntity;
    }

    private PermissionInterface getPmInterface() {
        // When permission is granted, opens the selector with a camera option, a cap of
        // LIMIT_PHOTO and the current imagePath preselected. The cast requires imagePath to be an
        // ArrayList at runtime.
        return new AbstractPermissionImp.CameraAndPhotoPermission() {

            @Override
            public void onHasPermissions() {
                MultiImageSelector selector = MultiImageSelector.create();
                selector.showCamera(true);
                selector.count(LIMIT_PHOTO);
                selector.origin((ArrayList<String>) imagePath);
                selector.start(FeedbackFragment.this, REQUEST_IMAGE_CODE);
            }

            @Override
            public void onPermissionDenied() {
                ToastUtil.showToast(getContext(), com.ralbetor.view.R.string.permission_camera_denied);
            }

            @Override
            public void onNeverAskAgain() {
                ToastUtil.showToast(getContext(), com.ralbetor.view.R.string.permission_camera_neverask);
            }
        };
    }

    private void getPermission() {
        // Created once and reused, so later requests go to the same PermissionInterface.
        if (dispatcher == null)
            dispatcher = new PermissionDispatcher(getActivity(), getPmInterface());
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        // Request code 13 comes back through onRequestPermissionsResult, which passes it to this
        // dispatcher.
        dispatcher.showPermissionWithCheck(requireActivity(), FeedbackFragment.this, 13);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher exists only after getPermission has run at least once.
        if (dispatcher != null)
            dispatcher.onRequestPermissionsResult(requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the selector's code 26 is handled here; the preview started with code 0 falls
        // through.
        if ((requestCode == REQUEST_IMAGE_CODE) && (resultCode == Activity.RESULT_OK)) {
            // The "select_result" list replaces the previous selection completely instead of
            // adding to it.
            ArrayList<String> list = data.getStringArrayListExtra("select_result");
            imagePath.clear();
            imagePath.addAll(list);

            // The loading state stays up until the upload callback below stops it.
            getDisplayModel().startLoading(false);

            UploadUtil.INSTANCE.uploadImg(list, new Function2<List<String>, List<String>, Unit>() {
                @Override
                public Unit invoke(List<String> originImgPaths, List<String> uploadImgPaths) {
                    // 图片上传后回调.
                    getDisplayModel().stopLoading(false);
                    // Swaps in the callback's lists as the new imagePath and uploadPath objects,
                    // so later clearing and removal act on these lists.
                    FeedbackFragment.this.imagePath = originImgPaths;
                    FeedbackFragment.this.uploadPath = uploadImgPaths;

                    // 用于显示的文件路径。
                    imageAdapter.refresh(uploadPath);
                    return null;
                }
            });
            // Starts compressing right after the upload begins, without waiting for the upload
            // callback.
            putFile(list);
        }
    }

    /**
     * 上传后的图片路径
     */
    private List<String> uploadPath;

    /**
     * Removes the entry at postion if that index exists; an out-of-range index leaves the list
     * unchanged. It returns the same list object, not a copy.
     */
    private List<String> removeImage(int postion) {
        for (int i = imagePath.size() - 1; i >= 0; i--) {
            if (postion == i) {
                imagePath.remove(i);
            }
        }
        return imagePath;
    }

    /**
     * 对添加的图片进行压缩
     */
    private void putFile(List<String> list) {
        map.clear();
        if (null == list || list.size() <= 0) {
            return;
        }
        // 对文件进行压缩。
        for (int i = 0; i < list.size(); i++) {
            ExtraPushUtil.INSTANCE.compressImage(list.get(i), 1024, new Function1<String, Unit>() {
                @Override
                public Unit invoke(String path) {
                    map.put(map.size(), new File(path));
                    return null;
                }
            });
        }
    }

    @Override
    public void onItemClick(View view, String url) {
        // Opens the preview with request code 0, which onActivityResult ignores.
        startActivityForResult(PreviewActivity.startAct(getActivity(), url), 0);

    }

    @Override
    public void onDisImage(int position, String path) {
        List<String> list = removeImage(position);
        if (uploadPath != null && position < uploadPath.size()) uploadPath.remove(position);
        imageAdapter.refresh(list);
        putFile(list);
    }

    @Override
    public void onAddImage() {
        PermissionPromptDialogUtil.INSTANCE.permissionStorageCameraDialogShow(
                requireActivity(), () -> {
                    getPermission();
                    return null;
                }
        );
    }
}
