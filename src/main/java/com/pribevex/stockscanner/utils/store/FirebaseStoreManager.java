/*
 * Loads trading signals from a Firestore collection and keeps them split into three sorted lists,
 * with one cached instance per SigCollectionType. getList returns an Observable that queries the
 * collection on subscription, newest start_date first. It keeps only published documents with the
 * required fields whose start time has passed, and sorts them into working, long-term and closed
 * lists. Only after a successful query are the three lists replaced and hasWorked set; the
 * Observable then emits one placeholder object and completes, or else reports the Firestore error.
 * getSignalList reads whichever lists the last successful load produced.
 */
package com.pribevex.stockscanner.utils.store;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.orhanobut.logger.Logger;
import com.pribevex.stockscanner.model.bean.signal.SignalBean;
import com.pribevex.stockscanner.utils.baseutils.CommonSchedulers;
import com.pribevex.stockscanner.utils.debug.DebugAssertUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class FirebaseStoreManager {

    public static final String TAG = FirebaseStoreManager.class.getSimpleName();

    private static FirebaseStoreManager firebaseStoreManagerInstanceStock;
    private static FirebaseStoreManager firebaseStoreManagerInstanceOption;
    private static FirebaseStoreManager firebaseStoreManagerInstanceCrypto;

    /**
     * Lazily creates and caches one instance per constant. A constant the switch does not handle
     * reaches the debug assertion and gets a fresh, uncached instance on each call.
     */
    public static FirebaseStoreManager getInstance(SigCollectionType signalType) {

        switch (signalType) {
            case STOCK:
                if (firebaseStoreManagerInstanceStock == null) {
                    firebaseStoreManagerInstanceStock = new FirebaseStoreManager(signalType);
                }
                return firebaseStoreManagerInstanceStock;
            case OPTION:
                if (firebaseStoreManagerInstanceOption == null) {
                    firebaseStoreManagerInstanceOption = new FirebaseStoreManager(signalType);
                }
                return firebaseStoreManagerInstanceOption;
            case CRYPTO:
                if (firebaseStoreManagerInstanceCrypto == null) {
                    firebaseStoreManagerInstanceCrypto = new FirebaseStoreManager(signalType);
                }
                return firebaseStoreManagerInstanceCrypto;
        }
        DebugAssertUtil.debugAssert();

        return new FirebaseStoreManager(signalType);
    }


    /**
     * Replaced wholesale, not cleared, on each successful load, so a list returned earlier by
     * getSignalList keeps its old contents.
     */
    private List<SignalBean> sortedWorkList = new ArrayList<>();
    private List<SignalBean> sortedTermList = new ArrayList<>();
    private List<SignalBean> sortedCloseList = new ArrayList<>();

    /**
     * False until the first successful query completes; set to true even if that query yields no
     * matching signals.
     */
    private boolean hasWorked = false;

    private SigCollectionType sigCollectionType;

    private FirebaseStoreManager(SigCollectionType sigCollectionType) {
        this.sigCollectionType = sigCollectionType;
    }

    private List<SignalBean> getWorkList() {
        return sortedWorkList;
    }

    private List<SignalBean> getTermList() {
        return sortedTermList;
    }

    private List<SignalBean> getCloseList() {
        return sortedCloseList;
    }

    /**
     * Returns the live internal list rather than a copy; any other segment type gets a new empty
     * list.
     */
    public List<SignalBean> getSignalList(SignalBean.SignalSegmentType choiceSegmentType) {
        switch (choiceSegmentType) {
            case WORKING:
                return getWorkList();
            case LONG_TERM:
                return getTermList();
            case CLOSE:
                return getCloseList();
            default:
                return new ArrayList<>();
        }
    }

    public boolean isHasWorked() {
        return hasWorked;
    }


    public Observable<Object> getList() {

        return new Observable<Object>() {
            @Override
            protected void subscribeActual(Observer<? super Object> observer) {

                FirebaseFirestore db = FirebaseFirestore.getInstance();
                // The collection name is resolved at subscription time, so a later
                // setSigCollectionType changes which collection the next subscription reads.
                db.collection(getSigCollectionType().getCollection())
                        .orderBy("start_date", Query.Direction.DESCENDING)
                        .get()
                        .addOnCompleteListener(task -> {
                            if (task.isSuccessful()) {
                                Logger.t(TAG).d("get data success sigCollectionType: %s", sigCollectionType);
                                List<SignalBean> workListNoOrder = new ArrayList<>();
                                List<SignalBean> termListNoOrder = new ArrayList<>();
                                List<SignalBean> closeListNoOrder = new ArrayList<>();

                                List<SignalBean> workListWithOrder = new ArrayList<>();
                                List<SignalBean> termListWithOrder = new ArrayList<>();
                                List<SignalBean> closeListWithOrder = new ArrayList<>();

                                for (QueryDocumentSnapshot document : task.getResult()) {
                                    SignalBean bean = new SignalBean();
                                    Map<String, Object> map = document.getData();

                                    // Documents missing any required field, or with publish false,
                                    // are skipped. publish is cast to Boolean, so it must be
                                    // stored as a boolean.
                                    if (map.containsKey("ticker") &&
                                            map.containsKey("b_p") &&
                                            map.containsKey("s_p") &&
                                            map.containsKey("start_date") &&
                                            map.containsKey("status") &&
                                            map.containsKey("type") &&
                                            map.containsKey("publish") &&
                                            ((Boolean) map.get("publish"))) {

                                        // Current time in seconds, the same unit as
                                        // Timestamp#getSeconds, so signals with a future
                                        // start_date are held back until they start.
                                        long current_time = System.currentTimeMillis() / 1000;

                                        Timestamp t = (Timestamp) map.get("start_date");
                                        long startTime = getTimeLong(t);


                                        int status = objToInt(map.get("status"));
                                        int type = objToInt(map.get("type"));

                                        // Status 1 with type 1 is working, status 1 with type 2 is
                                        // long-term, and any other status is closed regardless of
                                        // type. Status 1 with any other type matches no branch and
                                        // is dropped. Within each group, beans with an order go to
                                        // a separate list so they can be sorted ahead of the rest.
                                        if (status == 1 && type == 1 && startTime <= current_time) {
                                            addWorkBean(bean, map);

                                            if (bean.getOrder() == null) {
                                                workListNoOrder.add(bean);
                                            } else {
                                                workListWithOrder.add(bean);
                                            }
                                        } else if (status == 1 && type == 2 && startTime <= current_time) {
                                            addWorkBean(bean, map);

                                            if (bean.getOrder() == null) {
                                                termListNoOrder.add(bean);
                                            } else {
                                                termListWithOrder.add(bean);
                                            }
                                        } else if (status != 1 && startTime <= current_time) {
                                            addWorkBean(bean, map);

                                            if (bean.getOrder() == null) {
                                                closeListNoOrder.add(bean);
                                            } else {
                                                closeListWithOrder.add(bean);
                                            }
                                        }
                                    }
                                }

                                sortedWorkList = new ArrayList<>();
                                sortedTermList = new ArrayList<>();
                                sortedCloseList = new ArrayList<>();
                                hasWorked = true;

                                // Each final list puts ordered beans first by ascending order,
                                // then unordered ones in query order, which is newest start_date
                                // first. Example: orders 3 and 1 plus two unordered beans give
                                // [order 1, order 3, newer, older].
                                List<SignalBean> lastWork = getLastOrderASCList(workListWithOrder);
                                sortedWorkList.addAll(lastWork);
                                sortedWorkList.addAll(workListNoOrder);

                                List<SignalBean> lastTerm = getLastOrderASCList(termListWithOrder);
                                sortedTermList.addAll(lastTerm);
                                sortedTermList.addAll(termListNoOrder);

                                List<SignalBean> lastClose = getLastOrderASCList(closeListWithOrder);
                                sortedCloseList.addAll(lastClose);
                                sortedCloseList.addAll(closeListNoOrder);


                                // The emitted object carries no data; subscribers read the results
                                // through getSignalList.
                                observer.onNext(new Object());
                                observer.onComplete();

                            } else {
                                Logger.t(TAG).d("Error getting documents: %s", task.getException());
                                observer.onError(task.getException());
                            }
                        });

            }
        }.compose(CommonSchedulers.io2main());
    }

    /**
     * Sorts the given list in place and returns that same list. Every element must have a non-null
     * order, which holds because only the WithOrder lists are passed in.
     */
    private List<SignalBean> getLastOrderASCList(List<SignalBean> noOrderList) {
        // ascending by order
        Collections.sort(noOrderList, new Comparator<SignalBean>() {
            @Override
            public int compare(SignalBean obj1, SignalBean obj2) {
                return (obj1.getOrder()).compareTo(obj2.getOrder());
            }
        });
        return noOrderList;
    }

    /**
     * Copies each recognised field into bean and ignores unknown keys. Absent optional fields such
     * as t_p, close_date or order are not set here. Prices and order are parsed from the value's
     * string form, so a value that does not parse throws.
     */
    private void addWorkBean(SignalBean bean, Map<String,Object> map) {
        for (Map.Entry<String, Object> value : map.entrySet()) {
            String key = value.getKey();
            if (key.equals("ticker")) {
                bean.setTicker(value.getValue().toString());
            } else if (key.equals("b_p")) {
                bean.setB_p(Double.parseDouble(value.getValue().toString()));
            } else if (key.equals("s_p")) {
                bean.setS_p(Double.parseDouble(value.getValue().toString()));
            } else if (key.equals("t_p")) {
                bean.setT_p(Double.parseDouble(value.getValue().toString()));
            } else if (key.equals("status")) {
                bean.setStatus(objToInt(value.getValue()));
            } else if (key.equals("type")) {
                bean.setType(objToInt(value.getValue()));
            } else if (key.equals("publish")) {
                bean.setPublish((Boolean) value.getValue());
            } else if (key.equals("free")) {
                bean.setFree((Boolean) value.getValue());
            } else if (key.equals("start_date")) {
                // seconds digits out of Timestamp#toString()
                bean.setStart_date(value.getValue().toString().substring(18, 28));
            } else if (key.equals("close_date")) {
                // Same fixed slice as start_date, ten characters from index 18 of the string form;
                // a shorter string throws StringIndexOutOfBoundsException.
                bean.setClose_date(value.getValue().toString().substring(18, 28));
            } else if (key.equals("status_text")) {
                bean.setStatus_text(value.getValue().toString());
            } else if (key.equals("description_text")) {
                bean.setDescription_text(value.getValue().toString());
            } else if (key.equals("ticker_text")) {
                bean.setTicker_text(value.getValue().toString());
            } else if (key.equals("order")) {
                bean.setOrder(Integer.parseInt(value.getValue().toString()));
            } else if (key.equals("s_p_items")) {
                bean.setS_p_items(objToList(value.getValue()));
            } else if (key.equals("b_p_items")) {
                bean.setB_p_items(objToList(value.getValue()));
            } else if (key.equals("archive_s_p_items")) {
                bean.setArchive_s_p_items(objToList(value.getValue()));
            }
        }
    }

    /**
     * Only an ArrayList is copied; any other type, including null, yields an empty list.
     */
    private List<Object> objToList(Object obj) {
        if (obj instanceof ArrayList) {
            return new ArrayList<>((List<?>) obj);
        }
        else {
            return new ArrayList<>();
        }
    }

    /**
     * A null timestamp counts as 0, so such a signal is treated as already started.
     */
    private Long getTimeLong(Timestamp t) {
        return t == null ? 0 : t.getSeconds();
    }

    /**
     * Firestore returns integer fields as Long. Null maps to 0, and a value of another type throws
     * ClassCastException.
     */
    private int objToInt(Object object) {
        Long statusLong = ((Long) object);
        return statusLong == null ? 0 : statusLong.intValue();
    }

    public SigCollectionType getSigCollectionType() {
        return sigCollectionType;
    }

    /**
     * Changes which collection this cached instance queries on the next subscription, without
     * clearing the lists already loaded.
     */
    public void setSigCollectionType(SigCollectionType sigCollectionType) {
        this.sigCollectionType = sigCollectionType;
    }
}
