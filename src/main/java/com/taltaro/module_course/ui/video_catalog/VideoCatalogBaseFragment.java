/*
 * Builds the list rows for a course's video catalog from a stored CourseDetail and leaves
 * switching between the catalog's child fragments to subclasses. setData stores the detail,
 * deferring the work until the view exists, then calls startClassFragment when the class status is
 * 1 and startVideoFragment otherwise. Subclasses fill a flat row list by calling the build helpers
 * in whatever order they choose, giving live, recommend, split and video rows. buildVideoData
 * nests videos under root and group rows. handleIsVisibleRoot then flattens the list when there is
 * exactly one root. All helpers read the shared data field, so they must run after handleData has
 * set it.
 */
package com.taltaro.module_course.ui.video_catalog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.google.gson.JsonObject;
import com.taltaro.lib_common.base_ui.BaseFragment;
import com.taltaro.lib_common.utils.CommonUtil;
import com.taltaro.lib_common.utils.GsonUtil;
import com.taltaro.module_course.R;
import com.taltaro.module_course.http.course.CourseDetail;
import com.taltaro.module_course.http.course.CourseDetailClass;
import com.taltaro.module_course.http.course.CourseDetailFreeDir;
import com.taltaro.module_course.http.course.CourseDetailVideo;
import com.taltaro.module_course.ui.course.detail.CatalogMainFragment;
import com.taltaro.module_course.ui.course.detail.CatalogVideoFragment;
import com.taltaro.module_course.ui.course.detail.adapter.CatalogVideoModel;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public abstract class VideoCatalogBaseFragment extends BaseFragment {


    //是否只显示视频目录列表
    protected boolean isOnlyVideoCatalog = false;
    protected CourseDetail data;

    //碎片管理器
    protected FragmentManager fragmentManager;
    //目录tab碎片
    protected CatalogMainFragment mainFragment = new CatalogMainFragment();
    //视频目录碎片
    protected CatalogVideoFragment videoFragment = new CatalogVideoFragment();

    protected FragmentType currentType;

    public enum FragmentType {
        MAIN, VIDEO
    }

    /**
     * Subclasses decide how each start method and setTabSelection swap the child fragments;
     * handleData reaches the two no-argument start methods through setData.
     */
    public abstract void startClassFragment();

    public abstract void startVideoFragment();

    public abstract void startVideoFragment(String videoKey, CourseDetailClass.Teacher teacher);

    public abstract void setTabSelection(FragmentType fragmentType);
    protected String type;

    public VideoCatalogBaseFragment() {

    }
    /**
     * The type string is only stored here, for subclasses to read.
     */
    public VideoCatalogBaseFragment(String type) {
        this.type = type;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is kept across calls, so the child fragment manager is fetched and
        // executeCallback is invoked only on the first inflation.
        if (root == null) {
            root = inflater.inflate(R.layout.fragment_course_detail_catalog, container, false);
            fragmentManager = getChildFragmentManager();
            executeCallback();
        }
        return root;
    }

    @Override
    protected String analyticsName() {
        return getClass().getSimpleName();
    }

    public void setData(CourseDetail data) {
        // Before the view is created, handling is queued on createdCallbackList rather than run,
        // because the start methods swap child fragments inside this view.
        if (getView() == null) {
            createdCallbackList.add(() -> handleData(data));
        } else {
            handleData(data);
        }
    }

    private void handleData(CourseDetail data) {

        this.data = data;
        Timber.d("目录数据触发更新  ClassStatus:" + data.getClassStatus());

        //添加内容
        if (data.getClassStatus() == 1) {
            startClassFragment();
        } else {
            startVideoFragment();
        }
    }

    /**
     * 构建视频数据
     *
     * @param videoGroupIds 根目录Id
     * @param dataList      列表数据
     */
    protected void buildVideoData(List<Integer> videoGroupIds, List<CatalogVideoModel> dataList) {
        // A video is added once for each entry in videoGroupIds that equals its root id, so videos
        // without a root id are skipped.
        if (data == null || data.getVideos() == null) return;
        for (CourseDetailVideo video : data.getVideos()) {
            for (int id : videoGroupIds) {
                if (video.getRootId() != null && video.getRootId() == id) {
                    buildVideoData(video, dataList);
                }
            }
        }
    }

    /**
     * 构建视频数据
     *
     * @param dataList 列表数据
     */
    protected void buildVideoData(List<CatalogVideoModel> dataList) {
        if (data == null)
            return;
        if (data.getVideos() == null)
            return;
        for (CourseDetailVideo video : data.getVideos()) {
            buildVideoData(video, dataList);
        }
    }

    protected void buildVideoData(CourseDetailVideo video, List<CatalogVideoModel> dataList) {
        //没有根目录和分组，直接添加视频
        if (video.getRootId() == null && video.getGroupId() == null) {
            CatalogVideoModel mVideo = new CatalogVideoModel();
            mVideo.setParentId(-1);
            mVideo.setId(video.getId());
            mVideo.setType(6);
            mVideo.setVideo(video);
            mVideo.setTitle(handleVideoName(video));
            dataList.add(mVideo);
            return;
        }

        //查找是否存在添加的RootId
        Optional<CatalogVideoModel> optional = Stream.of(dataList)
                .filter(item -> item.getType() == 4 && item.getId() == video.getRootId())
                .findFirst();

        CatalogVideoModel rootVideo = null;

        if (optional.isEmpty()) {
            rootVideo = new CatalogVideoModel();
            rootVideo.setId(video.getRootId());
            rootVideo.setType(4);
            rootVideo.setTitle(video.getRoot());
            rootVideo.setChildList(new ArrayList<>());
            // The id and type must be set before this call, because isShowFreeTip matches on both.
            rootVideo.setShowFreeTip(isShowFreeTip(rootVideo));
            dataList.add(rootVideo);
        } else {
            rootVideo = optional.get();
        }

        // With a root but no group, the video hangs directly under the root's child list.
        if (video.getGroupId() == null) {
            //rootId 下的视频

            CatalogVideoModel mVideo = new CatalogVideoModel();
            mVideo.setParentId(rootVideo.getId());
            mVideo.setId(video.getId());
            mVideo.setType(6);
            mVideo.setVideo(video);
            mVideo.setTitle(handleVideoName(video));
            rootVideo.getChildList().add(mVideo);
        } else {

            //查找是否存在添加的GroupName
            Optional<CatalogVideoModel> groupOptional = Stream.of(rootVideo.getChildList())
                    .filter(item -> item.getType() == 5 && item.getId() == video.getGroupId())
                    .findFirst();

            CatalogVideoModel groupVideo = null;
            if (groupOptional.isEmpty()) {
                groupVideo = new CatalogVideoModel();
                groupVideo.setParentId(rootVideo.getId());
                groupVideo.setId(video.getGroupId());
                groupVideo.setType(5);
                groupVideo.setTitle(video.getGroupName());
                groupVideo.setChildList(new ArrayList<>());
                groupVideo.setShowFreeTip(isShowFreeTip(groupVideo));
                rootVideo.getChildList().add(groupVideo);
            } else {
                groupVideo = groupOptional.get();
            }

            //创建视频信息
            CatalogVideoModel mVideo = new CatalogVideoModel();
            mVideo.setParentId(groupVideo.getId());
            mVideo.setId(video.getId());
            mVideo.setType(6);
            mVideo.setVideo(video);
            mVideo.setTitle(handleVideoName(video));
            groupVideo.getChildList().add(mVideo);

        }
    }

    /**
     * 整理数据，处理根目录的可见性
     *
     * @param dataList 完整
     */
    protected void handleData(List<CatalogVideoModel> dataList) {

        // Overloads handleData(CourseDetail) by parameter type; the list form only applies the
        // single-root flattening.
        handleIsVisibleRoot(dataList);
    }

    /**
     * 构建推荐数据
     */
    protected void buildRecommendData(List<CatalogVideoModel> dataList) {
        // Reads data without a null check, so data must already be set; without a product binding,
        // no rows are added.
        if (data.getProductBind() != null) {

            //分割
            buildSplitData(dataList);

            // The recommend row is framed by a split row above and below it.
            CatalogVideoModel recommend = new CatalogVideoModel();
            recommend.setType(2);
            recommend.setRecommend(data.getProductBind());
            // Writes the bind word into the product binding object from the detail itself.
            recommend.getRecommend().setDescribe(data.getBindWord());
            dataList.add(recommend);

            //分割
            buildSplitData(dataList);
        }
    }

    /**
     * 构建直播数据
     */
    protected void buildLiveData(List<CatalogVideoModel> dataList) {
        // A live row is followed by one split row; without live data, nothing is added.
        if (data.getLive() != null) {

            CatalogVideoModel live = new CatalogVideoModel();
            live.setType(7);
            live.setLive(data.getLive());
            dataList.add(live);

            //分割直播
            buildSplitData(dataList);
        }
    }

    /**
     * 构建分割
     */
    protected void buildSplitData(List<CatalogVideoModel> dataList) {
        //分割
        CatalogVideoModel split = new CatalogVideoModel();
        split.setType(3);
        dataList.add(split);
    }

    /**
     * 只有一个根目录时，将其子项提升一层并移除该根目录
     *
     * @param dataList 数据源
     */
    protected void handleIsVisibleRoot(List<CatalogVideoModel> dataList) {

        // Example: [live, split, rootA(children g1, v1)] records rootA at index 2. Its children
        // are flagged as top level, inserted at 3, and rootA is removed, which gives [live, split,
        // g1, v1]. With zero or two or more roots, the list is left unchanged.
        List<Integer> rootIdPosition = new ArrayList<>();
        //首先计算所有的rootId标签
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getType() == 4) {
                rootIdPosition.add(i);
            }
        }

        //只有一个根目录时不显示根目录
        if (rootIdPosition.size() == 1) {
            int position = rootIdPosition.get(0);
            for (CatalogVideoModel model : dataList.get(position).getChildList()) {
                model.setShowTopLevelStyle(true);
            }
            // Children are inserted before the root is removed, so position + 1 still points just
            // after the root; removing first would shift the indexes.
            dataList.addAll(position + 1, dataList.get(position).getChildList());
            dataList.remove(position);
        }
    }

    /**
     * 处理视频名称，合并upgradeInfo里面的年份与视频名称为完整名称
     */
    protected String handleVideoName(CourseDetailVideo video) {
        if (video == null)
            return "";
        StringBuilder builder = new StringBuilder();
        // A non-empty upgradeInfo must parse as a JSON object with a year field. For example, year
        // "X" and name "Intro" give "X  Intro", with two spaces between them; otherwise the name
        // alone is returned.
        if (CommonUtil.isNotEmptyStr(video.getUpgradeInfo())) {
            JsonObject jsonObject = GsonUtil.getJsonParser().parse(video.getUpgradeInfo()).getAsJsonObject();
            String year = jsonObject.get("year").getAsString();
            builder.append(year).append("  ");
        }
        return builder.append(video.getVideoName()).toString();
    }

    /**
     * 判断是否显示试听
     */
    protected boolean isShowFreeTip(CatalogVideoModel model) {
        // Only root (type 4) and group (type 5) rows can show the trial tip, and only when the
        // course is not purchased and a free-directory list exists.
        if (model == null || data == null || data.getFreeDir() == null) {
            return false;
        }
        if (data.getIsPurchased() == 1) {
            //已购买
            return false;
        }
        if (model.getType() != 4 && model.getType() != 5) {
            return false;
        }

        // Root rows match a free-dir entry of type "root" on root id, and group rows match one of
        // type "group_name" on group id.
        if (model.getType() == 4) {
            boolean contains = false;
            for (CourseDetailFreeDir dir : data.getFreeDir()) {
                if ("root".equals(dir.getType()) && dir.getRootId() == model.getId()) {
                    contains = true;
                    break;
                }
            }
            return contains;
        } else if (model.getType() == 5) {
            boolean contains = false;
            for (CourseDetailFreeDir dir : data.getFreeDir()) {
                if ("group_name".equals(dir.getType()) && dir.getGroupId() == model.getId()) {
                    contains = true;
                    break;
                }
            }
            return contains;
        }
        return false;
    }

    /**
     * Returns to the catalog tab by delegating to the subclass's setTabSelection.
     */
    public void backToMainFragment() {
        setTabSelection(VideoCatalogBaseFragment.FragmentType.MAIN);
    }
}
