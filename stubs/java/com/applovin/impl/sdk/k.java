// Stand-in for the AppLovin SDK's internal core SDK object: its settings, user tokens and task manager.
package com.applovin.impl.sdk;

import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class k {
    private final String compassToken = UUID.randomUUID().toString();
    private final String randomToken = UUID.randomUUID().toString();
    private final TaskManager taskManager = new TaskManager();
    public String userIdentifier;

    public <T> T a(com.applovin.impl.sdk.c.b_2<T> setting) {
        return setting.value;
    }

    public String m() {
        return userIdentifier;
    }

    public String n() {
        return compassToken;
    }

    public String o() {
        return randomToken;
    }

    public TaskManager Q() {
        return taskManager;
    }

    public static class TaskManager {
        private final ExecutorService executor = Executors.newSingleThreadExecutor();

        public void a(Runnable task) {
            executor.execute(task);
        }
    }
}
