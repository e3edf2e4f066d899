/*
 * greenDAO entity for one row of LOCAL_MODEL_CONF_BEAN, holding a card id, model id and
 * configuration list. The list is stored as one TEXT column through ModelConfBeanConverter, and
 * LocalModelConfBeanDao builds instances with the four-argument constructor when reading rows.
 */
package com.dt.fifth.modules.car.set;

import com.dt.fifth.base.common.greendao.ModelConfBeanConverter;
import com.dt.fifth.network.parameter.bean.ModelConfBean;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Keep;

import java.util.List;

/**
 * Cached model configuration (server "model/conf" reply) of one car, so BleSetActivity can draw
 * its rows before the request returns.
 */
@Entity
public class LocalModelConfBean {
    /**
     * Null before the first insert; the database then assigns the next id, and the DAO writes it
     * back here.
     */
    @Id(autoincrement = true)
    private Long id;
    public String cardId;
    public String modelId;

    /**
     * columnType String makes the whole list one TEXT column; the converter turns it to text on
     * write and back to a list on read.
     */
    @Convert(converter = ModelConfBeanConverter.class, columnType = String.class)
    public List<ModelConfBean> modelConfBeans;

    @Keep
    public LocalModelConfBean(Long id, String cardId, String modelId,
            List<ModelConfBean> modelConfBeans) {
        this.id = id;
        this.cardId = cardId;
        this.modelId = modelId;
        this.modelConfBeans = modelConfBeans;
    }

    /**
     * Also kept for greenDAO; it leaves every field null.
     */
    @Keep
    public LocalModelConfBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCardId() {
        return this.cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getModelId() {
        return this.modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public List<ModelConfBean> getModelConfBeans() {
        return this.modelConfBeans;
    }

    public void setModelConfBeans(List<ModelConfBean> modelConfBeans) {
        this.modelConfBeans = modelConfBeans;
    }
}
