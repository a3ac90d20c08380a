package sam.vo.sce.base;
import sam.types.EntidadeMultitec;

public abstract class Bc04Base extends EntidadeMultitec {

	protected Integer bc04vlr13tam;
	protected Integer bc04vlr13cd;
	protected Integer bc04vlr14pi;
	protected Integer bc04vlr14tam;
	protected Integer bc04vlr14cd;
	protected Integer bc04vlr15pi;
	protected Integer bc04vlr15tam;
	protected Integer bc04vlr15cd;
	protected Integer bc04vlr16pi;
	protected Integer bc04vlr16tam;
	protected Integer bc04vlr16cd;
	protected Integer bc04vlr17pi;
	protected Integer bc04vlr17tam;
	protected Integer bc04vlr17cd;
	protected Integer bc04vlr18pi;
	protected Integer bc04vlr18tam;
	protected Integer bc04vlr18cd;
	protected Integer bc04vlr19pi;
	protected Integer bc04vlr19tam;
	protected Integer bc04vlr19cd;
	protected Integer bc04vlr20pi;
	protected Integer bc04vlr20tam;
	protected Integer bc04vlr20cd;
	protected Integer bc04vlr21pi;
	protected Integer bc04vlr21tam;
	protected Integer bc04vlr21cd;
	protected Integer bc04vlr22pi;
	protected Integer bc04vlr22tam;
	protected Integer bc04vlr22cd;
	protected Integer bc04vlr23pi;
	protected Integer bc04vlr23tam;
	protected Integer bc04vlr23cd;
	protected Integer bc04vlr24pi;
	protected Integer bc04vlr24tam;
	protected Integer bc04vlr24cd;
	protected Integer bc04vlr25pi;
	protected Integer bc04vlr25tam;
	protected Integer bc04vlr25cd;
	protected Integer bc04vlr26pi;
	protected Integer bc04vlr26tam;
	protected Integer bc04vlr26cd;
	protected Integer bc04vlr27pi;
	protected Integer bc04vlr27tam;
	protected Integer bc04vlr27cd;

	public Integer getBc04vlr13tam() {
		if (isLazy()) loadLazy();
		return bc04vlr13tam;
	}
	public void setBc04vlr13tam(Integer bc04vlr13tam) {
		if (isLazy()) loadLazy();
		if (getValorId()!=null && !isEquals(this.bc04vlr13tam, bc04vlr13tam)) informeAlteracao(102);
		this.bc04vlr13tam = bc04vlr13tam;
	}
	public Integer getBc04vlr13cd() {
		if (isLazy()) loadLazy();
		return bc04vlr13cd;
	}
	public void setBc04vlr13cd(Integer bc04vlr13cd) {
		if (isLazy()) loadLazy();
		if (getValorId()!=null && !isEquals(this.bc04vlr13cd, bc04vlr13cd)) informeAlteracao(103);
		this.bc04vlr13cd = bc04vlr13cd;
	}
	public Integer getBc04vlr14pi() {
		if (isLazy()) loadLazy();
		return bc04vlr14pi;
	}
	public void setBc04vlr14pi(Integer bc04vlr14pi) {
		if (isLazy()) loadLazy();
		if (getValorId()!=null && !isEquals(this.bc04vlr14pi, bc04vlr14pi)) informeAlteracao(104);
		this.bc04vlr14pi = bc04vlr14pi;
	}
	public Integer getBc04vlr14tam() {
		if (isLazy()) loadLazy();
		return bc04vlr14tam;
	}
	public void setBc04vlr14tam(Integer bc04vlr14tam) {
		if (isLazy()) loadLazy();
		if (getValorId()!=null && !isEquals(this.bc04vlr14tam, bc04vlr14tam)) informeAlteracao(105);
		this.bc04vlr14tam = bc04vlr14tam;
	}
	public Integer getBc04vlr14cd() {
		if (isLazy()) loadLazy();
		return bc04vlr14cd;
	}
	public void setBc04vlr14cd(Integer bc04vlr14cd) {
		if (isLazy()) loadLazy();
		if (getValorId()!=null && !isEquals(this.bc04vlr14cd, bc04vlr14cd)) informeAlteracao(106);
		this.bc04vlr14cd = bc04vlr14cd;
	}
	public Integer getBc04vlr15pi() {
		if (isLazy()) loadLazy();
		return bc04vlr15pi;
	}
	public void setBc04vlr15pi(Integer bc04vlr15pi) {
		if (isLazy()) loadLazy();
		if (getValorId()!=null && !isEquals(this.bc04vlr15pi, bc04vlr15pi)) informeAlteracao(107);
		this.bc04vlr15pi = bc04vlr15pi;
	}
	public Integer getBc04vlr15tam() {
		if (isLazy()) loadLazy();
		return bc04vlr15tam;
	}
	public void setBc04vlr15tam(Integer bc04vlr15tam) {
		if (isLazy()) loadLazy();
		if (getValorId()!=null && !isEquals(this.bc04vlr15tam, bc04vlr15tam)) informeAlteracao(108);
		this.bc04vlr15tam = bc04vlr15tam;
	}
	public Integer getBc04vlr15cd() {
		if (isLazy()) loadLazy();
		return bc04vlr15cd;
	}
	public void setBc04vlr15cd(Integer bc04vlr15cd) {
		if (isLazy()) loadLazy();
		if (getValorId()!=null && !isEquals(this.bc04vlr15cd, bc04vlr15cd)) informeAlteracao(109);
		this.bc04vlr15cd = bc04vlr15cd;
	}
	public Integer getBc04vlr16pi() {
		if (isLazy()) loadLazy();
		return bc04vlr16pi;
	}
	public void setBc04vlr16pi(Integer bc04vlr16pi) {
		if (isLazy()) loadLazy();
		if (getValorId()!=null && !isEquals(this.bc04vlr16pi, bc04vlr16pi)) informeAlteracao(110);
		this.bc04vlr16pi = bc04vlr16pi;
	}
	public Integer getBc04vlr16tam() {
		if (isLazy()) loadLazy();
		return bc04vlr16tam;
	}
	public void setBc04vlr16tam(Integer bc04vlr16tam) {
		if (isLazy()) loadLazy();
		if (getValorId()!=null && !isEquals(this.bc04vlr16tam, bc04vlr16tam)) informeAlteracao(111);
		this.bc04vlr16tam = bc04vlr16tam;
	}
	public Integer getBc04vlr16cd() {
		if (isLazy()) loadLazy();
		return bc04vlr16cd;
	}
	public void setBc04vlr16cd(Integer bc04vlr16cd) {
		if (isLazy()) loadLazy();
		if (getValorId()!=null && !isEquals(this.bc04vlr16cd, bc04vlr16cd)) informeAlteracao(112);
		this.bc04vlr16cd = bc04vlr16cd;
	}
	public Integer getBc04vlr17pi() {
		if (isLazy()) loadLazy();
		return bc04vlr17pi;
	}
	public void setBc04vlr17pi(Integer bc04vlr17pi) {
		if (isLazy()) loadLazy();
		if (getValorId()!=null && !isEquals(this.bc04vlr17pi, bc04vlr17pi)) informeAlteracao(113);
		this.bc04vlr17pi = bc04vlr17pi;
	}
	public Integer getBc04vlr17tam() {
		if (isLazy()) loadLazy();
		return bc04vlr17tam;
	}
	public void setBc04vlr17tam(Integer bc04vlr17tam) {
		if (isLazy()) loadLazy();
		if (getValorId()!=null && !isEquals(this.bc04vlr17tam, bc04vlr17tam)) informeAlteracao(114);
		this.bc04vlr17tam = bc04vlr17tam;
	}
	public Integer getBc04vlr17cd() {
		if (isLazy()) loadLazy();
		return bc04vlr17cd;
	}
	public void setBc04vlr17cd(Integer bc04vlr17cd) {
		if (isLazy()) loadLazy();
		if (getValorId()!=null && !isEquals(this.bc04vlr17cd, bc04vlr17cd)) informeAlteracao(115);
		this.bc04vlr17cd = bc04vlr17cd;
	}
	public Integer getBc04vlr18pi() {
		if (isLazy()) loadLazy();
		return bc04vlr18pi;
	}
	public void setBc04vlr18pi(Integer bc04vlr18pi) {
		if (isLazy()) loadLazy();
		if (getValorId()!=null && !isEquals(this.bc04vlr18pi, bc04vlr18pi)) informeAlteracao(116);
		this.bc04vlr18pi = bc04vlr18pi;
	}
	public Integer getBc04vlr18tam() {
		if (isLazy()) loadLazy();
		return bc04vlr18tam;
	}
	public void setBc04vlr18tam(Integer bc04vlr18tam) {
		if (isLazy()) loadLazy();
		if (getValorId()!=null && !isEquals(this.bc04vlr18tam, bc04vlr18tam)) informeAlteracao(117);
		this.bc04vlr18tam = bc04vlr18tam;
	}
	public Integer getBc04vlr18cd() {
		if (isLazy()) loadLazy();
		return bc04vlr18cd;
	}
	public void setBc04vlr18cd(Integer bc04vlr18cd) {
		if (isLazy()) loadLazy();
		if (getValorId()!=null && !isEquals(this.bc04vlr18cd, bc04vlr18cd)) informeAlteracao(118);
		this.bc04vlr18cd = bc04vlr18cd;
	}
	public Integer getBc04vlr19pi() {
		if (isLazy()) loadLazy();
		return bc04vlr19pi;
	}
	public void setBc04vlr19pi(Integer bc04vlr19pi) {
		if (isLazy()) loadLazy();
		if (getValorId()!=null && !isEquals(this.bc04vlr19pi, bc04vlr19pi)) informeAlteracao(119);
		this.bc04vlr19pi = bc04vlr19pi;
	}
	public Integer getBc04vlr19tam() {
		if (isLazy()) loadLazy();
		return bc04vlr19tam;
	}
	public void setBc04vlr19tam(Integer bc04vlr19tam) {
		if (isLazy()) loadLazy();
		if (getValorId()!=null && !isEquals(this.bc04vlr19tam, bc04vlr19tam)) informeAlteracao(120);
		this.bc04vlr19tam = bc04vlr19tam;
	}
	public Integer getBc04vlr19cd() {
		if (isLazy()) loadLazy();
		return bc04vlr19cd;
	}
	public void setBc04vlr19cd(Integer bc04vlr19cd) {
		if (isLazy()) loadLazy();
		if (getValorId()!=null && !isEquals(this.bc04vlr19cd, bc04vlr19cd)) informeAlteracao(121);
		this.bc04vlr19cd = bc04vlr19cd;
	}
	public Integer getBc04vlr20pi() {
		if (isLazy()) loadLazy();
		return bc04vlr20pi;
	}
	public void setBc04vlr20pi(Integer bc04vlr20pi) {
		if (isLazy()) loadLazy();
		if (getValorId()!=null && !isEquals(this.bc04vlr20pi, bc04vlr20pi)) informeAlteracao(122);
		this.bc04vlr20pi = bc04vlr20pi;
	}
	public Integer getBc04vlr20tam() {
		if (isLazy()) loadLazy();
		return bc04vlr20tam;
	}
	public void setBc04vlr20tam(Integer bc04vlr20tam) {
		if (isLazy()) loadLazy();
		if (getValorId()!=null && !isEquals(this.bc04vlr20tam, bc04vlr20tam)) informeAlteracao(123);
		this.bc04vlr20tam = bc04vlr20tam;
	}
	public Integer getBc04vlr20cd() {
		if (isLazy()) loadLazy();
		return bc04vlr20cd;
	}
	public void setBc04vlr20cd(Integer bc04vlr20cd) {
		if (isLazy()) loadLazy();
		if (getValorId()!=null && !isEquals(this.bc04vlr20cd, bc04vlr20cd)) informeAlteracao(124);
		this.bc04vlr20cd = bc04vlr20cd;
	}
	public Integer getBc04vlr21pi() {
		if (isLazy()) loadLazy();
		return bc04vlr21pi;
	}
	public void setBc04vlr21pi(Integer bc04vlr21pi) {
		if (isLazy()) loadLazy();
		if (getValorId()!=null && !isEquals(this.bc04vlr21pi, bc04vlr21pi)) informeAlteracao(125);
		this.bc04vlr21pi = bc04vlr21pi;
	}
	public Integer getBc04vlr21tam() {
		if (isLazy()) loadLazy();
		return bc04vlr21tam;
	}
	public void setBc04vlr21tam(Integer bc04vlr21tam) {
		if (isLazy()) loadLazy();
		if (getValorId()!=null && !isEquals(this.bc04vlr21tam, bc04vlr21tam)) informeAlteracao(126);
		this.bc04vlr21tam = bc04vlr21tam;
	}
	public Integer getBc04vlr21cd() {
		if (isLazy()) loadLazy();
		return bc04vlr21cd;
	}
	public void setBc04vlr21cd(Integer bc04vlr21cd) {
		if (isLazy()) loadLazy();
		if (getValorId()!=null && !isEquals(this.bc04vlr21cd, bc04vlr21cd)) informeAlteracao(127);
		this.bc04vlr21cd = bc04vlr21cd;
	}
	public Integer getBc04vlr22pi() {
		if (isLazy()) loadLazy();
		return bc04vlr22pi;
	}
	public void setBc04vlr22pi(Integer bc04vlr22pi) {
		if (isLazy()) loadLazy();
		if (getValorId()!=null && !isEquals(this.bc04vlr22pi, bc04vlr22pi)) informeAlteracao(128);
		this.bc04vlr22pi = bc04vlr22pi;
	}
	public Integer getBc04vlr22tam() {
		if (isLazy()) loadLazy();
		return bc04vlr22tam;
	}
	public void setBc04vlr22tam(Integer bc04vlr22tam) {
		if (isLazy()) loadLazy();
		if (getValorId()!=null && !isEquals(this.bc04vlr22tam, bc04vlr22tam)) informeAlteracao(129);
		this.bc04vlr22tam = bc04vlr22tam;
	}
	public Integer getBc04vlr22cd() {
		if (isLazy()) loadLazy();
		return bc04vlr22cd;
	}
	public void setBc04vlr22cd(Integer bc04vlr22cd) {
		if (isLazy()) loadLazy();
		if (getValorId()!=null && !isEquals(this.bc04vlr22cd, bc04vlr22cd)) informeAlteracao(130);
		this.bc04vlr22cd = bc04vlr22cd;
	}
	public Integer getBc04vlr23pi() {
		if (isLazy()) loadLazy();
		return bc04vlr23pi;
	}
	public void setBc04vlr23pi(Integer bc04vlr23pi) {
		if (isLazy()) loadLazy();
		if (getValorId()!=null && !isEquals(this.bc04vlr23pi, bc04vlr23pi)) informeAlteracao(131);
		this.bc04vlr23pi = bc04vlr23pi;
	}
	public Integer getBc04vlr23tam() {
		if (isLazy()) loadLazy();
		return bc04vlr23tam;
	}
	public void setBc04vlr23tam(Integer bc04vlr23tam) {
		if (isLazy()) loadLazy();
		if (getValorId()!=null && !isEquals(this.bc04vlr23tam, bc04vlr23tam)) informeAlteracao(132);
		this.bc04vlr23tam = bc04vlr23tam;
	}
	public Integer getBc04vlr23cd() {
		if (isLazy()) loadLazy();
		return bc04vlr23cd;
	}
	public void setBc04vlr23cd(Integer bc04vlr23cd) {
		if (isLazy()) loadLazy();
		if (getValorId()!=null && !isEquals(this.bc04vlr23cd, bc04vlr23cd)) informeAlteracao(133);
		this.bc04vlr23cd = bc04vlr23cd;
	}
	public Integer getBc04vlr24pi() {
		if (isLazy()) loadLazy();
		return bc04vlr24pi;
	}
	public void setBc04vlr24pi(Integer bc04vlr24pi) {
		if (isLazy()) loadLazy();
		if (getValorId()!=null && !isEquals(this.bc04vlr24pi, bc04vlr24pi)) informeAlteracao(134);
		this.bc04vlr24pi = bc04vlr24pi;
	}
	public Integer getBc04vlr24tam() {
		if (isLazy()) loadLazy();
		return bc04vlr24tam;
	}
	public void setBc04vlr24tam(Integer bc04vlr24tam) {
		if (isLazy()) loadLazy();
		if (getValorId()!=null && !isEquals(this.bc04vlr24tam, bc04vlr24tam)) informeAlteracao(135);
		this.bc04vlr24tam = bc04vlr24tam;
	}
	public Integer getBc04vlr24cd() {
		if (isLazy()) loadLazy();
		return bc04vlr24cd;
	}
	public void setBc04vlr24cd(Integer bc04vlr24cd) {
		if (isLazy()) loadLazy();
		if (getValorId()!=null && !isEquals(this.bc04vlr24cd, bc04vlr24cd)) informeAlteracao(136);
		this.bc04vlr24cd = bc04vlr24cd;
	}
	public Integer getBc04vlr25pi() {
		if (isLazy()) loadLazy();
		return bc04vlr25pi;
	}
	public void setBc04vlr25pi(Integer bc04vlr25pi) {
		if (isLazy()) loadLazy();
		if (getValorId()!=null && !isEquals(this.bc04vlr25pi, bc04vlr25pi)) informeAlteracao(137);
		this.bc04vlr25pi = bc04vlr25pi;
	}
	public Integer getBc04vlr25tam() {
		if (isLazy()) loadLazy();
		return bc04vlr25tam;
	}
	public void setBc04vlr25tam(Integer bc04vlr25tam) {
		if (isLazy()) loadLazy();
		if (getValorId()!=null && !isEquals(this.bc04vlr25tam, bc04vlr25tam)) informeAlteracao(138);
		this.bc04vlr25tam = bc04vlr25tam;
	}
	public Integer getBc04vlr25cd() {
		if (isLazy()) loadLazy();
		return bc04vlr25cd;
	}
	public void setBc04vlr25cd(Integer bc04vlr25cd) {
		if (isLazy()) loadLazy();
		if (getValorId()!=null && !isEquals(this.bc04vlr25cd, bc04vlr25cd)) informeAlteracao(139);
		this.bc04vlr25cd = bc04vlr25cd;
	}
	public Integer getBc04vlr26pi() {
		if (isLazy()) loadLazy();
		return bc04vlr26pi;
	}
	public void setBc04vlr26pi(Integer bc04vlr26pi) {
		if (isLazy()) loadLazy();
		if (getValorId()!=null && !isEquals(this.bc04vlr26pi, bc04vlr26pi)) informeAlteracao(140);
		this.bc04vlr26pi = bc04vlr26pi;
	}
	public Integer getBc04vlr26tam() {
		if (isLazy()) loadLazy();
		return bc04vlr26tam;
	}
	public void setBc04vlr26tam(Integer bc04vlr26tam) {
		if (isLazy()) loadLazy();
		if (getValorId()!=null && !isEquals(this.bc04vlr26tam, bc04vlr26tam)) informeAlteracao(141);
		this.bc04vlr26tam = bc04vlr26tam;
	}
	public Integer getBc04vlr26cd() {
		if (isLazy()) loadLazy();
		return bc04vlr26cd;
	}
	public void setBc04vlr26cd(Integer bc04vlr26cd) {
		if (isLazy()) loadLazy();
		if (getValorId()!=null && !isEquals(this.bc04vlr26cd, bc04vlr26cd)) informeAlteracao(142);
		this.bc04vlr26cd = bc04vlr26cd;
	}
	public Integer getBc04vlr27pi() {
		if (isLazy()) loadLazy();
		return bc04vlr27pi;
	}
	public void setBc04vlr27pi(Integer bc04vlr27pi) {
		if (isLazy()) loadLazy();
		if (getValorId()!=null && !isEquals(this.bc04vlr27pi, bc04vlr27pi)) informeAlteracao(143);
		this.bc04vlr27pi = bc04vlr27pi;
	}
	public Integer getBc04vlr27tam() {
		if (isLazy()) loadLazy();
		return bc04vlr27tam;
	}
	public void setBc04vlr27tam(Integer bc04vlr27tam) {
		if (isLazy()) loadLazy();
		if (getValorId()!=null && !isEquals(this.bc04vlr27tam, bc04vlr27tam)) informeAlteracao(144);
		this.bc04vlr27tam = bc04vlr27tam;
	}
	public Integer getBc04vlr27cd() {
		if (isLazy()) loadLazy();
		return bc04vlr27cd;
	}
	public void setBc04vlr27cd(Integer bc04vlr27cd) {
		if (isLazy()) loadLazy();
		if (getValorId()!=null && !isEquals(this.bc04vlr27cd, bc04vlr27cd)) informeAlteracao(145);
		this.bc04vlr27cd = bc04vlr27cd;
	}

}
