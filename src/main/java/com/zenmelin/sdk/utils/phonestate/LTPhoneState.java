/*
 * Reads hardware facts for the SDK, each through its own call. CPU name and memory come from
 * parsing "name : value" lines of /proc files. Core count comes from listing /sys entries, and
 * maximum frequency from one /sys file. The GPU is found by making a throwaway 1x1 off-screen EGL
 * context current and asking GL for its strings. File failures come back as "" or 0. The GPU
 * result is computed on the first call and reused by the shared instance afterwards, even when it
 * is null.
 */
package com.zenmelin.sdk.utils.phonestate;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;

import com.zenmelin.sdk.base.utils.LTSDKUtils;

import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Pattern;

/**
 * The device's CPU, memory and GPU, read from its own /proc and /sys files and from GL.
 */
public class LTPhoneState {

    /**
     * Created eagerly once per process, so the cached GPU result lasts as long as the process
     * does.
     */
    private static final LTPhoneState instance = new LTPhoneState();

    /**
     * gpuQueried is tracked apart from gpuInfo so that a null result is cached too, and the EGL
     * work is never repeated after it fails.
     */
    private GpuInfo gpuInfo;
    private boolean gpuQueried;

    public static LTPhoneState getInstance() {
        return instance;
    }

    /**
     * Any IOException, such as a missing file or denied access, becomes "", which every caller
     * reads as unknown.
     */
    private static String read(String path) {
        try (InputStream in = new FileInputStream(path)) {
            return LTSDKUtils.readText(in);
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * The value of the first "name : value" line of /proc/cpuinfo or /proc/meminfo with that name.
     */
    private static String field(String text, String name) {
        // The split limit of 2 keeps later colons in the value: "Hardware\t: A:B" gives
        // ["Hardware\t", " A:B"], the trimmed key matches, and "A:B" is returned.
        for (String line : text.split("\n")) {
            String[] pair = line.split(":", 2);
            if (pair.length == 2 && pair[0].trim().equals(name)) {
                return pair[1].trim();
            }
        }
        return "";
    }

    /**
     * The SoC ("Hardware") or, where there is none, the processor's model name; "" if unknown.
     */
    public String getCPUName() {
        String cpuInfo = read("/proc/cpuinfo");
        String name = field(cpuInfo, "Hardware");
        // Falls back to "model name" only when there is no Hardware line or its value is blank.
        return name.isEmpty() ? field(cpuInfo, "model name") : name;
    }

    /**
     * Total memory in MB; 0 if unknown.
     */
    public long getTotalMemorySize() {
        // Example: "MemTotal:       3891234 kB" becomes "3891234", and 3891234 / 1024 gives 3800
        // MB because integer division drops the remainder.
        String kb = field(read("/proc/meminfo"), "MemTotal").replace("kB", "").trim();
        return kb.isEmpty() ? 0 : Long.parseLong(kb) / 1024;
    }

    public int getCPUNumber() {
        // matches() must cover the whole name, so cpu0 and cpu12 count, while entries such as
        // cpufreq or cpuidle do not.
        final Pattern cpu = Pattern.compile("cpu[0-9]+");
        File[] cpus = new File("/sys/devices/system/cpu/").listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                return cpu.matcher(file.getName()).matches();
            }
        });
        // listFiles returns null when the directory can't be listed, and that is reported as 0.
        return cpus == null ? 0 : cpus.length;
    }

    /**
     * The first CPU's highest frequency in kHz; 0 if unknown.
     */
    public long getMaxCPUFreq() {
        // trim drops the file's trailing newline, so "1804800\n" parses to 1804800 kHz.
        String khz = read("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq").trim();
        return khz.isEmpty() ? 0 : Long.parseLong(khz);
    }

    /**
     * Queried once through an off-screen GL context; null where no GL can be had.
     */
    public GpuInfo getGpuInfo() {
        if (!gpuQueried) {
            gpuQueried = true;
            try {
                gpuInfo = queryGpu();
            } catch (Throwable e) {
                gpuInfo = null;
            }
        }
        return gpuInfo;
    }

    private static GpuInfo queryGpu() {
        EGLDisplay display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        // The version arrays are filled with major at index 0 and minor at index 1, and then
        // ignored; a display that won't initialise means no GPU info.
        if (display == EGL14.EGL_NO_DISPLAY || !EGL14.eglInitialize(display, new int[2], 0, new int[2], 1)) {
            return null;
        }
        try {
            // Asks for a config that can render OpenGL ES 2 into a pbuffer; the list must end with
            // EGL_NONE.
            int[] attributes = {EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT, EGL14.EGL_NONE};
            EGLConfig[] configs = new EGLConfig[1];
            int[] count = new int[1];
            // At most one config is requested, and count[0] == 0 means none matched.
            if (!EGL14.eglChooseConfig(display, attributes, 0, configs, 0, 1, count, 0) || count[0] == 0) {
                return null;
            }
            EGLContext context = EGL14.eglCreateContext(display, configs[0], EGL14.EGL_NO_CONTEXT, new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
            // glGetString answers only while a context is current on some surface, so a 1x1
            // off-screen pbuffer is enough and nothing is drawn.
            EGLSurface surface = EGL14.eglCreatePbufferSurface(display, configs[0], new int[]{EGL14.EGL_WIDTH, 1, EGL14.EGL_HEIGHT, 1, EGL14.EGL_NONE}, 0);
            try {
                // If the context can't be made current, vendor stays null and the result is null
                // without reading renderer or version.
                String vendor = EGL14.eglMakeCurrent(display, surface, surface, context) ? GLES20.glGetString(GLES20.GL_VENDOR) : null;
                return vendor == null ? null : new GpuInfo(vendor, GLES20.glGetString(GLES20.GL_RENDERER), GLES20.glGetString(GLES20.GL_VERSION));
            } finally {
                // Unbinds first so the context isn't left current on this thread, then frees the
                // surface and context.
                EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
                EGL14.eglDestroySurface(display, surface);
                EGL14.eglDestroyContext(display, context);
            }
        } finally {
            // Runs on every exit after a successful eglInitialize, including the early null
            // returns.
            EGL14.eglTerminate(display);
        }
    }

    /**
     * The three GL strings exactly as the driver reported them; only vendor is known to be
     * non-null.
     */
    public static class GpuInfo {

        private final String gl_vendor;
        private final String gl_renderer;
        private final String gl_version;

        GpuInfo(String gl_vendor, String gl_renderer, String gl_version) {
            this.gl_vendor = gl_vendor;
            this.gl_renderer = gl_renderer;
            this.gl_version = gl_version;
        }

        public String getGl_vendor() {
            return gl_vendor;
        }

        public String getGl_renderer() {
            return gl_renderer;
        }

        public String getGl_version() {
            return gl_version;
        }
    }
}
