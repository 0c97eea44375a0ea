/*
 * Plays a torch pattern on its own thread, switching the light through the TorchController with
 * the context and legacy Camera given at construction. Mode 1 repeats three 500 ms flashes and
 * then three 1500 ms flashes, each followed by a short dark gap. Mode 2 alternates equal on and
 * off phases whose length comes from the frequency field set through setFrequency. Both loops run
 * until interrupt sets stopRequested; the next check then turns the torch off and ends run.
 */
package com.fenvonix.bow_tool_box;

import android.content.Context;
import android.hardware.Camera;
import android.os.Looper;

public class FlashThread extends Thread {
    private Camera camera;
    private int mode;
    /**
     * Set to 1 from another thread by interrupt, and volatile so the running loop sees the write.
     */
    private volatile int stopRequested;
    private Context context;
    private int frequency;
    private TorchController torchController;

    public FlashThread(TorchController torchController, Context context, int mode, Camera camera) {
        this.torchController = torchController;
        this.context = context;
        this.mode = mode;
        this.camera = camera;
    }

    public void setFrequency(int a) {
        this.frequency = a;
    }

    /**
     * The flag is set before the interrupt wakes any sleep, whose exception is caught. The loop
     * then sees the flag at its next check, turns the torch off and exits.
     */
    public void interrupt() {
        this.stopRequested = 1;
        super.interrupt();
    }

    public void run() {
        super.run();
        // The looper is quit once the mode 1 loop ends, so Looper.loop() then returns at once.
        Looper.prepare();
        int i;
        if(this.mode == 1) {
            // Morse-like pattern: three short, three long, three short, then repeat
            i = 0;

            // Step i picks the phase: 0, 2 and 4 light for 500 ms; 1, 3 and 5 are dark for 100 ms;
            // 6, 8 and 10 light for 1500 ms; 7, 9 and 11 are dark for 200 ms.
            while (i < 20) {
                if(this.stopRequested == 1) {
                    this.torchController.turnOffTorch(context, camera);
                    // 21 matches no branch below, and the ++ makes it 22, so the loop ends after
                    // this pass.
                    i = 21;
                }

                if(i != 0 && i != 2 && i != 4) {
                    if(i == 1 || i == 3 || i == 5) {
                        try {
                            this.torchController.turnOffTorch(context, camera);
                            this.sleep(100L);
                        } catch (Exception ignored) {
                        }
                    } else if(i != 6 && i != 8 && i != 10) {
                        if(i == 7 || i == 9 || i == 11) {
                            try {
                                this.torchController.turnOffTorch(context, camera);
                                this.sleep(200L);
                                if(i == 11) {
                                    // After the ++ this restarts the pattern at step 0.
                                    i = -1;
                                }
                            } catch (Exception ignored) {
                            }
                        }
                    } else {
                        this.torchController.turnOnTorch(context, camera);

                        try {
                            this.sleep(1500L);
                        } catch (Exception ignored) {
                        }
                    }
                } else {
                    this.torchController.turnOnTorch(context, camera);

                    try {
                        this.sleep(500L);
                    } catch (Exception ignored) {
                    }
                }

                ++i;
            }

            Looper.myLooper().quit();
            Looper.loop();
        } else if(this.mode == 2) {
            i = 0;

            while (i < 3) {
                if(this.stopRequested == 1) {
                    this.torchController.turnOffTorch(context, camera);
                    // 4 matches neither branch, and the ++ makes it 5, so the loop ends.
                    i = 4;
                }

                if(i == 0) {
                    this.torchController.turnOnTorch(context, camera);

                    try {
                        // Half period in ms: frequency 100 gives 500 ms on and 500 ms off, one
                        // blink per second.
                        this.sleep(50000L / this.frequency);
                    } catch (Exception ignored) {
                    }
                } else if(i == 1) {
                    this.torchController.turnOffTorch(context, camera);

                    try {
                        this.sleep(50000L / this.frequency);
                    } catch (Exception ignored) {
                    }

                    // With the ++ below, i returns to 0 for the next on phase.
                    i = -1;
                }

                ++i;
            }
        }

    }

    public synchronized void start() {
        super.start();
    }
}
