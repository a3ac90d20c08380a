/*
 * Mutable holder wrapping one Integer sequence value, set at construction.
 */
package sam.business.spp;

public class Seq {
	public Seq(Integer ba10seq) {
		super();
		this.seq = ba10seq;
	}
	Integer seq;

	public Integer getSeq() {
		return seq;
	}
	public void setSeq(Integer seq) {
		this.seq = seq;
	}
}
