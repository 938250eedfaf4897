package app.support;

/** Parameters of a block transform: the sizes BlockCipher reads. */
public class Config {

    public int blockSize;
    public int mode;
    public int rate;
    public int rounds;
    public int total;
}
