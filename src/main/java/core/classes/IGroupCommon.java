package core.classes;

/**
 * A group that builds itself in steps: init runs initElements, initData and initEvents.
 */
public interface IGroupCommon {
    void init();

    void initElements();

    void initData();

    void initEvents();
}
