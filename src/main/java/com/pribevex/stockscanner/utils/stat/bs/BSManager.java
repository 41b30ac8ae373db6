/*
 * Marks runs where each value is strictly above, or each strictly below, the value four positions
 * earlier, and maps those positions to the up or down layout value of StateUpDownType. fromStart
 * scans 13-value windows from the front. fromBottom then retries the tail with 10 to 12 values,
 * using stateMap to skip covered positions. Both need the maps that getStateMap creates.
 */
package com.pribevex.stockscanner.utils.stat.bs;

import android.content.Context;

import com.pribevex.stockscanner.enumpackage.StateUpDownType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BSManager {
    private static final int minRange = 6;
    /**
     * A full run has nine comparisons; the tail check accepts as few as six.
     */
    private static final int maxRange = 9;
    private final Context mContext;
    private final List<Double> dataArray;

    private Map<Integer, Integer> stateNineMap;
    private Map<Integer, Integer> stateMap;

    /**
     * Each value is compared with the one this far back, so a window of n values gives n - 4
     * comparisons.
     */
    private static final int diffOffset=4;

    public BSManager(Context context, List<Double> values) {
        this.mContext = context;
        this.dataArray = values;
    }


    /**
     * Both maps are rebuilt on each call; only the per-run map, keyed at each run's last
     * position, is returned.
     */
    public Map<Integer, Integer> getStateMap(){
        stateMap=new HashMap<>();
        stateNineMap=new HashMap<>();
        fromStart();
        fromBottom();
        return stateNineMap;
    }


    /**
     * 从头按13个数据的窗口查找连续9次上涨或下跌
     */
    public void fromStart(){
        int index=0;
        while (true) {
            // Windows are taken only while index + 13 is below the size; with 20 values they start
            // at 0 through 6.
            if (index+maxRange+diffOffset>= dataArray.size()){
                break;
            }
            List<Double> createArray= dataArray.subList(index,index+maxRange+diffOffset);

            Integer status = gerStatus(createArray);
            if (status==null){
                index+=1;
            }else {
                for (int i = 0; i < maxRange; i++) {
                    // Marks the nine compared positions, index + 4 to index + 12; the window's
                    // first four values are only references.
                    stateMap.put(index+diffOffset+i,status);
                }
                stateNineMap.put(index + maxRange + diffOffset-1, status);
                // The next window's four reference values are this run's last four, so its marked
                // positions start right after this run.
                index += maxRange;
            }
        }
    }


    /**
     * 检查末尾不足一个完整窗口的数据
     */
    public void fromBottom(){
        int start=0;
        // Leaves start at the smallest tail length from 8 down to 6 whose first position, size -
        // i, is unmarked. With 100 values, 92 unmarked and 93 and 94 marked, start is 8.
        for (int i=maxRange-1;i>=minRange;i--){
            if ((i+diffOffset)<= dataArray.size()){
                int index=dataArray.size()-i;
                Integer status=stateMap.get(index);
                if (status == null) {
                    start=i;
                }
            }

        }
        if (start<minRange){
            return;
        }
        // Tries the longest tail first; the first match is recorded and ends the search.
        for (int i=start;i>=minRange;i--){
            boolean isSave=false;
            if ((i+diffOffset)<= dataArray.size()){
                List<Double> createArray=dataArray.subList(dataArray.size()-(i+diffOffset), dataArray.size());
                Integer status=gerStatus(createArray);
                if (status!=null){
                    for (int k=0;k<i;k++){
                        // With 100 values and i = 6, the window is 90..99, positions 94..99 are
                        // marked and the key is 99, the last value.
                        stateMap.put(dataArray.size() - i + k,status);
                    }
                    stateNineMap.put(dataArray.size() - 1,status);
                    isSave=true;
                }
            }

            if (isSave){
                return;
            }
        }
    }


    /**
     * 与4个位置之前的值比较，全部上涨或全部下跌时返回对应类型
     */
    public Integer gerStatus(List<Double> array){
        Integer upStatus=0;
        Integer downStatus=0;
        int size=array.size()-diffOffset;

        for (int i = diffOffset; i < array.size(); i++) {
            double diff=array.get(i-diffOffset)-array.get(i);
            // Equal values count toward neither side, so a flat step means no run.
            if(diff<0){
                upStatus+=1;
            }else if (diff>0){
                downStatus+=1;
            }
        }
        if (upStatus==size){
            return StateUpDownType.TYPE_UP.getLayout();
        }else if (downStatus==size){
            return StateUpDownType.TYPE_DOWN.getLayout();
        }else {
            return null;
        }
    }
}
