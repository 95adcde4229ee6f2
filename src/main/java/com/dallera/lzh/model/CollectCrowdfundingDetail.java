/*
 * Wraps a list of crowdfunding entries with a result code and an error value. getData exposes the
 * list to ListDataModel, and setCrowdfundings replaces it.
 */
package com.dallera.lzh.model;

import com.talrelin.fastandroiddev.model.ListDataModel;
import com.talrelin.fastandroiddev3.base.BaseViewModel;

import java.util.List;

public class CollectCrowdfundingDetail extends ListDataModel<CollectCrowdfundingDetail.CrowdfundingsEntity> {

    private int result;
    /**
     * Typed as Object, so any kind of value may be stored here; callers must check its type before
     * using it.
     */
    private Object error;
    private List<CrowdfundingsEntity> crowdfundings;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public Object getError() {
        return error;
    }

    public void setError(Object error) {
        this.error = error;
    }

    /**
     * Returns the same list reference given to setCrowdfundings, or null if none was set.
     */
    @Override
    public List<CrowdfundingsEntity> getData() {
        return crowdfundings;
    }

    /**
     * Stores the reference without copying, so later changes to the passed list show through
     * getData.
     */
    public void setCrowdfundings(List<CrowdfundingsEntity> crowdfundings) {
        this.crowdfundings = crowdfundings;
    }

    /**
     * One crowdfunding entry: its id, two int fields named finish and collect, a target amount,
     * and the amount raised so far, both as double.
     */
    public static class CrowdfundingsEntity extends BaseViewModel {
        private int crowdfundingId;
        private int finish;
        private int collect;
        private double targetMoney;
        private double crowdfundingMoney;

        public int getCrowdfundingId() {
            return crowdfundingId;
        }

        public void setCrowdfundingId(int crowdfundingId) {
            this.crowdfundingId = crowdfundingId;
        }

        public int getFinish() {
            return finish;
        }

        public void setFinish(int finish) {
            this.finish = finish;
        }

        public int getCollect() {
            return collect;
        }

        public void setCollect(int collect) {
            this.collect = collect;
        }

        public double getTargetMoney() {
            return targetMoney;
        }

        public void setTargetMoney(double targetMoney) {
            this.targetMoney = targetMoney;
        }

        public double getCrowdfundingMoney() {
            return crowdfundingMoney;
        }

        public void setCrowdfundingMoney(double crowdfundingMoney) {
            this.crowdfundingMoney = crowdfundingMoney;
        }
    }
}
