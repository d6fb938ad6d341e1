package com.taltaro.module_course.http.course;

import java.util.List;

/**
 * Points exchange of a product: its offers and whether it can still be exchanged.
 */
public class CourseDetailIntegral {
    private int statistics;
    /** 1 can exchange, 2 sold out. */
    private int status;
    private List<ExchangeInfoBean> exchangeInfo;

    public int getStatistics() { return statistics; }
    public int getStatus() { return status; }
    public List<ExchangeInfoBean> getExchangeInfo() { return exchangeInfo; }

    /** An offer: points plus an optional cash part (fen). */
    public static class ExchangeInfoBean {
        private int id;
        private int integral;
        private int money;
        private int defaultShow;

        public int getId() { return id; }
        public int getIntegral() { return integral; }
        public int getMoney() { return money; }
        public int getDefaultShow() { return defaultShow; }
    }
}
