/*
 * Holds a 3x3 transform for 2D points and builds it by pre-multiplying rotation, scale and
 * translation matrices into it, so each call acts on points after all earlier ones. All instances
 * share the static scratch matrices for these products. transformPoint applies a given matrix to a
 * point whose implied third coordinate is 1.
 */
package com.t3.t3opengl;

/* Matrix3
 3x3 matrix for 2D affine transforms.
 Each operation pre-multiplies this matrix: this = op * this.
 */

public final class Matrix3
{
    /* values
     values[row][col]
     */
    float[][]           values;

    Vec2                scratchPoint;

    /**
     * Shared by every instance: tempB holds the operation matrix and tempA the product, so one
     * transform must finish before the next starts on any matrix.
     */
    static Matrix3      tempA   = new Matrix3();
    static Matrix3      tempB   = new Matrix3();

    public Matrix3()
    {
        values = new float[3][3];
        // A new matrix is all zeros, not the identity; call setIdentity before the first
        // transform, or every product stays zero.
        clear();
        scratchPoint = new Vec2();
    }

    /* multiply
     C = AB
     A - [in] target one
     B - [in] target one
     C - [out] result
     */
    private static void multiply(Matrix3 matA, Matrix3 matB, Matrix3 matC)
    {
        // The product is built in tempA and copied out afterwards, so matC may be the same object
        // as matA or matB, as rotate, scale and translate pass this twice.
        tempA.clear();
        for (int r = 0; r < 3; r += 1)
        {
            for (int c = 0; c < 3; c += 1)
            {
                for (int s = 0; s < 3; s += 1)
                {
                    tempA.values[r][c] += matA.values[r][s] * matB.values[s][c];
                }
            }
        }
        // move temp matrix to "to"
        Matrix3 from = tempA;
        Matrix3 to = matC;
        for (int r = 0; r < 3; r += 1)
        {
            System.arraycopy(from.values[r], 0, to.values[r], 0, 3);       // to[r][0] - to[r][2]
        }
    }

    private void clear()
    {
        for (int r = 0; r < 3; r += 1)
        {
            values[r][0] = 0.0f;
            values[r][1] = 0.0f;
            values[r][2] = 0.0f;
        }
    }

    public final void setIdentity()
    {
        for (int r = 0; r < 3; r += 1)
        {
            values[r][0] = 0.0f;
            values[r][1] = 0.0f;
            values[r][2] = 0.0f;
        }
        values[0][0] = 1.0f;
        values[1][1] = 1.0f;
        values[2][2] = 1.0f;
    }

    public final void rotate(float degrees)
    {
        final float PIRADIAN    =    MathUtil.toRadians(degrees);

        tempB.clear();
        // Rotation matrix [cos -sin; sin cos]: for 90 degrees the point (1,0) goes to (0,1).
        tempB.values[0][0] = (float)Math.cos(PIRADIAN);
        tempB.values[1][1] = (float)Math.cos(PIRADIAN);
        tempB.values[2][2] = 1.0f;

        tempB.values[0][1] = -1 * (float)Math.sin(PIRADIAN);
        tempB.values[1][0] =       (float)Math.sin(PIRADIAN);
        tempB.values[2][2] = 1.0f;

        multiply(tempB, this, this);
    }

    public final void scale(float x, float y)
    {
        tempB.clear();
        tempB.values[0][0] = x;
        tempB.values[1][1] = y;
        tempB.values[2][2] = 1.0f;

        multiply(tempB, this, this);
    }

    /**
     * Uses the matrix argument, not this; writing through scratchPoint lets from and to be the
     * same Vec2.
     */
    public final void transformPoint(Matrix3 matrix, Vec2 from, Vec2 to)
    {
        scratchPoint.x  = matrix.values[0][0]*from.x+ matrix.values[0][1]*from.y+ matrix.values[0][2]*1.0f;
        scratchPoint.y  = matrix.values[1][0]*from.x+ matrix.values[1][1]*from.y+ matrix.values[1][2]*1.0f;
        to.x            = scratchPoint.x;
        to.y            = scratchPoint.y;
    }

    public final void translate(float x, float y)
    {
        tempB.clear();
        tempB.values[0][0] = 1.0f;
        tempB.values[1][1] = 1.0f;
        tempB.values[2][2] = 1.0f;

        // Offsets sit in the third column and meet the point's implied 1, so after setIdentity and
        // translate(5,0) the point (1,2) maps to (6,2).
        tempB.values[0][2] = x;
        tempB.values[1][2] = y;

        multiply(tempB, this, this);
    }
}
