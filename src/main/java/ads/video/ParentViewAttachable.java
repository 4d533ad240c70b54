/*
 * Lets a component receive a BaseVideoAdView as its parent view group.
 */
package ads.video;

public interface ParentViewAttachable {
    void setParentUiElementViewGroup(BaseVideoAdView<?> viewGroup);
}
