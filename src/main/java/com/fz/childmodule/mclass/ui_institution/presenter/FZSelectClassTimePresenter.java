/*
 * Drives a four-step picker (material, grade, book, unit) for one institution, with each step held
 * as a ClassTimeMeta tab whose isChoose flag gates which tabs may open. fetchClassTimes first
 * loads the saved ForwardClassTime. If it is usable for this institution, four zipped getMaterials
 * calls rebuild every list, mark the saved picks and jump to the unit tab; otherwise only the
 * first list is fetched. removeClassTime handles a tap on the current tab's list: it marks the
 * item, records its id in forwardClassTime and resets the later steps. The next list comes from a
 * per-parent cache or from the Grade, Book and UnitListSubscriber classes, which write back into
 * this presenter's public fields.
 */
package com.fz.childmodule.mclass.ui_institution.presenter;

import com.fz.childmodule.mclass.data.bean.ClassTimeMeta;
import com.fz.childmodule.mclass.data.bean.ForwardClassTime;
import com.fz.childmodule.mclass.data.bean.Materials;
import com.fz.childmodule.mclass.data.impl.IChooseMaterial;
import com.fz.childmodule.mclass.net.ClassNetManager;
import com.fz.childmodule.mclass.ui_institution.contract.FZSelectClassTimeContract;
import com.fz.childmodule.mclass.util.ModulePreferenceHelper;
import com.fz.lib.childbase.FZBasePresenter;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import io.reactivex.Observable;
import io.reactivex.functions.Function4;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FZSelectClassTimePresenter extends FZBasePresenter implements FZSelectClassTimeContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Institution id, passed in as className. Every getMaterials call sends it, and
     * fetchClassTimes compares it with the saved selection.
     */
    public final String instituteId;
    public FZSelectClassTimeContract.View view;
    /**
     * Selections being built: set by fetchClassTimes, updated by each change method and handed out
     * by getForwardClassTime. It has no initial value, so fetchClassTimes must run before any tap
     * reaches the change methods, which write into it.
     */
    public ForwardClassTime forwardClassTime;

    /**
     * One meta per step, in the order 0 material, 1 grade, 2 book, 3 unit, matching currentTab and
     * every switch below. isChoose marks a finished step and isCurrent the shown tab.
     */
    public List<ClassTimeMeta> classTimeMetas = new ArrayList<>();
    /**
     * Current list for each step. The one matching currentTab is what removeClassTime indexes into
     * with the tapped position. Elements are cast to Materials wherever isChoose is written.
     */
    public List<? extends IChooseMaterial> materialList = new ArrayList<>();
    public List<? extends IChooseMaterial> gradeList = new ArrayList<>();
    public List<? extends IChooseMaterial> bookList = new ArrayList<>();
    public List<? extends IChooseMaterial> unitList = new ArrayList<>();
    public int currentTab;//当前显示的选课时界面
    /**
     * Caches keyed by the parent's id: grades per material, books per grade, units per book.
     * Cached lists are the same objects that were shown before, so the change methods run
     * clearChoices on them before showing them again.
     */
    public Map<String, List<? extends IChooseMaterial>> gradesByMaterial = new HashMap<>();
    public Map<String, List<? extends IChooseMaterial>> booksByGrade = new HashMap<>();
    public Map<String, List<? extends IChooseMaterial>> unitsByBook = new HashMap<>();

    /**
     * Registers itself with the view, stores className as the institution id and builds the four
     * step metas in tab order.
     */
    public FZSelectClassTimePresenter(FZSelectClassTimeContract.View view, String className) {
        this.view = view;
        view.setPresenter(this);
        instituteId = className;
        classTimeMetas.add(new ClassTimeMeta("选择教材", true));
        classTimeMetas.add(new ClassTimeMeta("选择年级"));
        classTimeMetas.add(new ClassTimeMeta("选择课本"));
        classTimeMetas.add(new ClassTimeMeta("选择课时"));
    }

    /**
     * 获取选课时数据
     */
    @Override
    public void fetchClassTimes() {
        // Robust hot-fix hook, repeated at the top of most methods: when a loaded patch handles
        // the call, isSupported is true and the method returns without running its body.
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 15144,
                new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        forwardClassTime = ModulePreferenceHelper.getInstance(view.getContext()).getForwardClassTime();
        // A saved selection from another institution is replaced with an empty one, so the
        // pre-fill only applies to the same institution.
        if (!instituteId.equals(forwardClassTime.instituteId)) {
            forwardClassTime = new ForwardClassTime();
        }
        forwardClassTime.instituteId = instituteId;
        // The pre-fill path runs only when ForwardClassTime.isInvalid reports false for the saved
        // ids.
        if (!forwardClassTime.isInvalid()) {
            // zip emits once all four responses arrive: the top list (null parent), then the
            // grades of the saved material, the books of the saved grade and the units of the
            // saved book. An error from any of them goes to onFail below.
            mSubscriptions.add(FZNetBaseSubscription.subscribe(
                    Observable.zip(ClassNetManager.getInstance().api.getMaterials(instituteId, null),
                            ClassNetManager.getInstance().api.getMaterials(instituteId, forwardClassTime.materialId),
                            ClassNetManager.getInstance().api.getMaterials(instituteId, forwardClassTime.gradeId),
                            ClassNetManager.getInstance().api.getMaterials(instituteId, forwardClassTime.bookId),
                            new Function4() {
                                @Override
                                public Object apply(Object o, Object o2, Object o3, Object o4) throws Exception {
                                    // Two Robust hooks guard the combiner, one for the raw Object
                                    // signature and one for the typed FZResponse signature.
                                    PatchProxyResult result = PatchProxy.proxy(new Object[]{o, o2, o3, o4}, this, changeQuickRedirect, false, 15154,
                                            new Class[]{Object.class, Object.class, Object.class, Object.class}, Object.class);
                                    if (result.isSupported) {
                                        return result.result;
                                    }
                                    FZResponse<List<Materials>> materialsRes = (FZResponse<List<Materials>>) o;
                                    FZResponse<List<Materials>> gradeListRes = (FZResponse<List<Materials>>) o2;
                                    FZResponse<List<Materials>> bookRes = (FZResponse<List<Materials>>) o3;
                                    FZResponse<List<Materials>> unitRes = (FZResponse<List<Materials>>) o4;
                                    PatchProxyResult dispatchResult = PatchProxy.proxy(new Object[]{materialsRes, gradeListRes, bookRes, unitRes}, this, changeQuickRedirect, false, 15153,
                                            new Class[]{FZResponse.class, FZResponse.class, FZResponse.class, FZResponse.class}, FZResponse.class);
                                    if (dispatchResult.isSupported) {
                                        return (FZResponse) dispatchResult.result;
                                    }
                                    // Each response becomes the current list for its step, and the
                                    // item whose id equals the saved id gets isChoose set.
                                    materialList = materialsRes.data;
                                    for (int i = 0; i < materialList.size(); i++) {
                                        Materials materials = (Materials) materialList.get(i);
                                        if (forwardClassTime.materialId.equals(materials.id)) {
                                            materials.isChoose = true;
                                        }
                                    }

                                    gradeList = gradeListRes.data;
                                    for (int i = 0; i < gradeList.size(); i++) {
                                        Materials materials = (Materials) gradeList.get(i);
                                        if (forwardClassTime.gradeId.equals(materials.id)) {
                                            materials.isChoose = true;
                                        }
                                    }
                                    // Grades are cached under the saved material id, the same key
                                    // changeMaterial later looks up, so reselecting that material
                                    // needs no request.
                                    gradesByMaterial.put(forwardClassTime.materialId, gradeListRes.data);

                                    bookList = bookRes.data;
                                    for (int i = 0; i < bookList.size(); i++) {
                                        Materials materials = (Materials) bookList.get(i);
                                        if (forwardClassTime.bookId.equals(materials.id)) {
                                            materials.isChoose = true;
                                        }
                                    }
                                    // Books are cached under the saved grade id, matching the
                                    // lookup in changeGrade.
                                    booksByGrade.put(forwardClassTime.gradeId, bookRes.data);

                                    unitList = unitRes.data;
                                    for (int i = 0; i < unitList.size(); i++) {
                                        Materials materials = (Materials) unitList.get(i);
                                        // Example: with units [u1, u2, u3] and u2 saved, u3 is
                                        // chosen and becomes forwardClassTime.unitId, while u2
                                        // gets isForwardChoose. With u3 saved, u3 itself is chosen
                                        // and unitId stays u3.
                                        if (forwardClassTime.unitId.equals(materials.id)) {
                                            // 上次的课时之后的一课时被选中，最后一课时则选中自身
                                            if (i == unitList.size() - 1) {
                                                materials.isChoose = true;
                                            } else {
                                                ((Materials) unitList.get(i + 1)).isChoose = true;
                                                changeUnit(((Materials) unitList.get(i + 1)).id);
                                            }
                                            materials.isForwardChoose = true;
                                            // Stops at the first match, so at most one unit is
                                            // advanced to.
                                            break;
                                        }
                                    }
                                    // Units are cached under the saved book id, matching the
                                    // lookup in changeBook.
                                    unitsByBook.put(forwardClassTime.bookId, unitRes.data);

                                    // The subscriber only receives this value; all state has
                                    // already been set above.
                                    return unitRes;
                                }
                            }),
                    new FZNetBaseSubscriber<FZResponse<List<Materials>>>() {
                        @Override
                        public void onSuccess(FZResponse<List<Materials>> materialsResponse) {
                            if (PatchProxy.proxy(new Object[]{materialsResponse}, this, changeQuickRedirect, false, 15155,
                                    new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // All four steps are marked done first, so the gate in switchTab lets
                            // the unit tab open. selectClass(3) then opens it with a redraw, and
                            // the next button appears because a unit is already chosen.
                            setMetaChoose(0, true);
                            setMetaChoose(1, true);
                            setMetaChoose(2, true);
                            setMetaChoose(3, true);

                            selectClass(3);
                            view.showNextButton();
                        }

                        @Override
                        public void onFail(String errMsg) {
                            if (PatchProxy.proxy(new Object[]{errMsg}, this, changeQuickRedirect, false, 15156,
                                    new Class[]{String.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // On a failed pre-fill only a toast is shown; no list is loaded on
                            // this path.
                            view.showToast(errMsg);
                        }
                    }));
        } else {
            // With no usable saved selection, only the first level is fetched and shown, and the
            // later steps stay unchosen.
            mSubscriptions.add(FZNetBaseSubscription.subscribe(
                    ClassNetManager.getInstance().api.getMaterials(instituteId, null),
                    new FZNetBaseSubscriber<FZResponse<List<Materials>>>() {
                        @Override
                        public void onSuccess(FZResponse<List<Materials>> materialsResponse) {
                            if (PatchProxy.proxy(new Object[]{materialsResponse}, this, changeQuickRedirect, false, 15157,
                                    new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            materialList = materialsResponse.data;
                            // Shown directly without switchTab, relying on tab 0 being the first
                            // tab the view shows.
                            view.showMaterials(materialList);
                        }

                        @Override
                        public void onFail(String errMsg) {
                            if (PatchProxy.proxy(new Object[]{errMsg}, this, changeQuickRedirect, false, 15158,
                                    new Class[]{String.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            view.showToast(errMsg);
                        }
                    }));
        }
    }

    /**
     * 获取课时信息
     */
    @Override
    public List<ClassTimeMeta> getClassTimes() {
        return classTimeMetas;
    }

    /**
     * 获取机构id
     */
    @Override
    public String getClassName() {
        return instituteId;
    }

    /**
     * 选择具体课程，跳转到tab指示的页面然后显示对应课程
     */
    @Override
    public void selectClass(int timeMetaIndex) {
        if (PatchProxy.proxy(new Object[]{timeMetaIndex}, this, changeQuickRedirect, false, 15148,
                new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Passing refresh true makes switchTab also redraw the target tab's list.
        switchTab(timeMetaIndex, true);
    }

    /**
     * Sets isChoose false on every item of the given list in place and returns that same list, so
     * callers can assign it straight to a current list. Every item must be a Materials.
     */
    public final List<? extends IChooseMaterial> clearChoices (List<? extends IChooseMaterial> materials) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{materials}, this, changeQuickRedirect, false, 15152,
                new Class[]{List.class}, List.class);
        if (result.isSupported) {
            return (List<? extends IChooseMaterial>) result.result;
        }
        for (IChooseMaterial material : materials) {
            ((Materials) material).isChoose = false;
        }
        return materials;
    }


    /**
     * Marks a step done or undone and redraws the step row. Indexes past the last step are
     * ignored.
     */
    public void setMetaChoose(int index, boolean choose) {
        if (PatchProxy.proxy(new Object[]{index, (byte) (choose ? 1 : 0)}, this, changeQuickRedirect, false, 15149,
                new Class[]{int.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        if (index >= classTimeMetas.size()) {
            return;
        }
        classTimeMetas.get(index).isChoose = choose;
        view.showClassList();
    }

    public final void switchTab(int tabIndex, boolean refresh) {
        if (PatchProxy.proxy(new Object[]{tabIndex, (byte) (refresh ? 1 : 0)}, this, changeQuickRedirect, false, 15151,
                new Class[]{int.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Out-of-range tabs are ignored without any change.
        if (tabIndex >= classTimeMetas.size()) {
            return;
        }
        // A tab opens only if every earlier step is chosen. Otherwise a toast names the first
        // unfinished step and nothing changes; for example, switchTab(2) with step 1 unchosen
        // stops at i = 1.
        for (int i = 0; i < tabIndex; i++) {
            ClassTimeMeta meta = classTimeMetas.get(i);
            if (!meta.isChoose) {
                FZToast.showShortToast(view.getContext(), new StringBuilder("请先")
                        .append(meta.mMetaName).append("哦!").toString());
                return;
            }
        }

        // Exactly one meta ends up with isCurrent, the one at tabIndex.
        currentTab = tabIndex;
        for (int i = 0; i < classTimeMetas.size(); i++) {
            classTimeMetas.get(i).isCurrent = i == tabIndex;
        }

        view.showClassList();

        // Without refresh the list is not redrawn here. The step moves in removeClassTime rely on
        // the change methods to show the next list, or on the subscriber once the fetch ends.
        if (refresh) {
            switch (tabIndex) {
                case 0:
                    view.showMaterials(this.materialList);
                    break;
                case 1:
                    view.showMaterials(this.gradeList);
                    break;
                case 2:
                    view.showMaterials(this.bookList);
                    break;
                case 3:
                    view.showMaterials(this.unitList);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 教材项被点击
     */
    @Override
    public void removeClassTime(int index) {
        if (PatchProxy.proxy(new Object[]{index}, this, changeQuickRedirect, false, 15150,
                new Class[]{int.class}, Void.TYPE).isSupported) {
            return;
        }
        if (Utils.isTimeWithin(500L)) {
            return;
        }
        // The tapped index refers to the list of the currently shown tab.
        switch (currentTab) {
            case 0 :
                // Tapping the item that is already chosen returns at once, so the later steps and
                // their cached choices stay as they are.
                if (this.materialList.size() > index && this.materialList.get(index).isChoose()) {
                    return;
                }
                // Exactly one item ends up chosen. changeMaterial runs for it, recording the id,
                // resetting steps 1 to 3 and loading the grade list.
                for (int i = 0; i < this.materialList.size(); i++) {
                    Materials materials = (Materials) this.materialList.get(i);
                    materials.isChoose = i == index;
                    if (i == index) {
                        changeMaterial(materials.getId());
                    }
                }
                // Order matters: step 0 must be marked chosen before switchTab(1), or the gate
                // would refuse the move. refresh is false because changeMaterial shows, or will
                // show, the grade list itself.
                setMetaChoose(0, true);


                switchTab(1, false);

                // The next button stays hidden until the unit step is completed again.
                view.hideNextButton();
                break;
            case 1:
                if (this.gradeList.size() > index && this.gradeList.get(index).isChoose()) {
                    return;
                }
                // Same pattern one level down: changeGrade records the grade, resets steps 2 and 3
                // and loads that grade's books.
                for (int i = 0; i < this.gradeList.size(); i++) {
                    Materials materials = (Materials) this.gradeList.get(i);
                    materials.isChoose = i == index;
                    if (i == index) {
                        changeGrade(materials.getId());
                    }
                }
                // Step 1 is marked before switchTab(2) for the same gate reason as step 0.
                setMetaChoose(1, true);

                switchTab(2, false);
                view.hideNextButton();
                break;
            case 2:
                if (bookList.size() > index && bookList.get(index).isChoose()) {
                    return;
                }
                // changeBook records the book, resets step 3 and loads that book's units.
                for (int i = 0; i < bookList.size(); i++) {
                    Materials book = (Materials) bookList.get(i);
                    book.isChoose = i == index;
                    if (i == index) {
                        changeBook(book.getId());
                    }
                }
                setMetaChoose(2, true);

                switchTab(3, false);
                view.hideNextButton();
                break;
            case 3:
                if (unitList.size() > index && unitList.get(index).isChoose()) {
                    return;
                }
                // changeUnit only records the id, since no list follows the unit step.
                for (int i = 0; i < unitList.size(); i++) {
                    Materials unit = (Materials) unitList.get(i);
                    unit.isChoose = i == index;
                    if (i == index) {
                        changeUnit(unit.getId());
                    }
                }
                setMetaChoose(3, true);

                // The unit step is the last one, so it only redraws the list and shows the
                // next button that earlier steps hid.
                view.showMaterials(this.unitList);
                view.showNextButton();
                break;
            default:
                break;
        }
    }

    /**
     * Records the new material and marks steps 1 to 3 unchosen, since choices made under the old
     * material no longer apply. A cached, non-null grade list is reused after its old picks are
     * cleared. Otherwise GradeListSubscriber fetches, shows and caches it, and its arrival is
     * asynchronous, after this method returns. The gate in switchTab keeps the book and unit tabs
     * closed until their steps are chosen again.
     */
    private void changeMaterial(String materialId) {
        if (PatchProxy.proxy(new Object[]{materialId}, this, changeQuickRedirect, false, 15145,
                new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        forwardClassTime.materialId = materialId;
        setMetaChoose(1, false);
        setMetaChoose(2, false);
        setMetaChoose(3, false);

        if (this.gradesByMaterial.containsKey(materialId)
                && this.gradesByMaterial.get(materialId) != null) {
            List<? extends IChooseMaterial> grades = gradesByMaterial.get(materialId);
            this.gradeList = clearChoices(grades);
            view.showMaterials(this.gradeList);
        } else {
            mSubscriptions.add(FZNetBaseSubscription.subscribe(ClassNetManager.getInstance().api.getMaterials(instituteId, materialId),
                    new GradeListSubscriber(this, materialId)));
        }
    }

    /**
     * Works like changeMaterial one level down: records the grade and resets steps 2 and 3. It
     * then reuses the cached books for this grade after clearing them, or fetches them through
     * BookListSubscriber.
     */
    private void changeGrade(String gradeId) {
        if (PatchProxy.proxy(new Object[]{gradeId}, this, changeQuickRedirect, false, 15146,
                new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        forwardClassTime.gradeId = gradeId;
        setMetaChoose(2, false);
        setMetaChoose(3, false);
        if (booksByGrade.containsKey(gradeId)
                && booksByGrade.get(gradeId) != null) {
            List<? extends IChooseMaterial> books = booksByGrade.get(gradeId);
            this.bookList = clearChoices(books);
            view.showMaterials(bookList);
        } else {
            mSubscriptions.add(FZNetBaseSubscription.subscribe(ClassNetManager.getInstance().api.getMaterials(instituteId, gradeId),
                    new BookListSubscriber(this, gradeId)));
        }
    }

    /**
     * Records the book and resets step 3. It then shows this book's cached unit list after
     * clearing its picks, or fetches it through UnitListSubscriber.
     */
    private void changeBook(String bookId) {
        if (PatchProxy.proxy(new Object[]{bookId}, this, changeQuickRedirect, false, 15147,
                new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        forwardClassTime.bookId = bookId;
        setMetaChoose(3, false);
        if (unitsByBook.containsKey(bookId)
                && unitsByBook.get(bookId) != null) {
            this.unitList = clearChoices(unitsByBook.get(bookId));
            view.showMaterials(unitList);
        } else {
            mSubscriptions.add(FZNetBaseSubscription.subscribe(ClassNetManager.getInstance().api.getMaterials(instituteId, bookId),
                    new UnitListSubscriber(this, bookId)));
        }
    }

    /**
     * Only stores the unit id; no list depends on it, and it has no Robust hook.
     */
    private void changeUnit(String unitId) {
        forwardClassTime.unitId = unitId;
    }

    @Override
    public ForwardClassTime getForwardClassTime() {
        // Hands back the field itself, so the caller sees the selections as the change methods
        // keep updating them.
        return forwardClassTime;
    }
}
