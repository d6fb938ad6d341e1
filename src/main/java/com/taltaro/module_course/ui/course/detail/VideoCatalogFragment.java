/*
 * Catalog tab of the course detail page, switching between a tree view and one group's video list
 * inside R.id.layout_catalog. startVideoFragment builds the row list through the base class's
 * build steps and hands it to the tree view; openGroup feeds a group to the video view. play
 * checks access through the hosting DetailBaseActivity and the course's free directories before
 * asking the activity to play. clickBack lets the host turn a back press into a return to the
 * tree.
 */
package com.taltaro.module_course.ui.course.detail;

import androidx.fragment.app.Fragment;

import com.taltaro.lib_core.toast.T;
import com.taltaro.module_course.R;
import com.taltaro.module_course.http.course.CourseDetailClass;
import com.taltaro.module_course.http.course.CourseDetailFreeDir;
import com.taltaro.module_course.http.course.CourseDetailVideo;
import com.taltaro.module_course.ui.course.detail.adapter.CatalogVideoModel;
import com.taltaro.module_course.ui.video_catalog.VideoCatalogBaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 目录 tab: the catalog tree (MAIN) or one group's videos (VIDEO) in R.id.layout_catalog.
 */
public class VideoCatalogFragment extends VideoCatalogBaseFragment {

    public VideoCatalogFragment() {
    }

    public VideoCatalogFragment(String type) {
        super(type);
    }

    @Override
    public void startClassFragment() {
        // Class requests take the same path as the full catalog and rebuild the tree.
        startVideoFragment();
    }

    @Override
    public void startVideoFragment() {
        List<CatalogVideoModel> tree = new ArrayList<>();
        // The build steps run in this order on one shared list before it is handed to the tree
        // view, so their order decides the order of the rows.
        buildLiveData(tree);
        buildVideoData(tree);
        handleData(tree);
        buildRecommendData(tree);
        mainFragment.setData(tree);
        setTabSelection(FragmentType.MAIN);
    }

    @Override
    public void startVideoFragment(String videoKey, CourseDetailClass.Teacher teacher) {
        // The key and teacher are not used here; this only switches to the video view with
        // whatever data it last received.
        setTabSelection(FragmentType.VIDEO);
    }

    @Override
    public void setTabSelection(FragmentType fragmentType) {
        currentType = fragmentType;
        // Exactly one of the two child views is shown; the other is hidden if it was ever added.
        Fragment show = fragmentType == FragmentType.MAIN ? mainFragment : videoFragment;
        Fragment hide = fragmentType == FragmentType.MAIN ? videoFragment : mainFragment;
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Adds on first use only, so later switches only toggle visibility and each child keeps
        // its state.
        if (!show.isAdded()) transaction.add(R.id.layout_catalog, show);
        if (hide.isAdded()) transaction.hide(hide);
        // commitAllowingStateLoss lets the switch go through even after state has been saved, at
        // the cost of the change possibly not being restored.
        transaction.show(show).commitAllowingStateLoss();
    }

    void openGroup(CatalogVideoModel group) {
        videoFragment.setData(group);
        setTabSelection(FragmentType.VIDEO);
    }

    /** Plays a video through the detail page if the course is open, free, or the video's root/group is free to try. */
    void play(CatalogVideoModel model) {
        DetailBaseActivity activity = (DetailBaseActivity) getActivity();
        CourseDetailVideo video = model.getVideo();
        // Returns without a message when the fragment has no activity.
        if (activity == null) return;
        // Playback is allowed when the activity reports the course active for this data, or when
        // the video sits under a free root or group.
        if (!activity.isActiveCondition(data, true) && !isFreeVideo(video)) {
            T.show("购买课程后即可观看");
            return;
        }
        // The root and group names are stored on the activity before playVideo is called.
        activity.firstCatalogName = video.getRoot();
        activity.secondCatalogName = video.getGroupName();
        activity.playVideo(model.getTitle(), video.getUrl(), video.getVid(), video.getId(), true, null);
    }

    private boolean isFreeVideo(CourseDetailVideo video) {
        if (data.getFreeDir() == null) return false;
        for (CourseDetailFreeDir dir : data.getFreeDir()) {
            // Matches a 'root' entry by root id or a 'group_name' entry by group id; a video with
            // no root or group id never matches that kind of entry.
            if ("root".equals(dir.getType()) && video.getRootId() != null && dir.getRootId() == video.getRootId()
                    || "group_name".equals(dir.getType()) && video.getGroupId() != null && dir.getGroupId() == video.getGroupId()) {
                return true;
            }
        }
        return false;
    }

    /** Back from a group's videos returns to the tree; true when that happened. */
    public boolean clickBack() {
        // In the tree view it returns false so the host handles back itself.
        if (currentType != FragmentType.VIDEO) return false;
        backToMainFragment();
        return true;
    }
}
