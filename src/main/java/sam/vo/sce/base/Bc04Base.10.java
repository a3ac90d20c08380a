package sam.vo.sce.base;
import sam.types.EntidadeMultitec;

public abstract class Bc04Base extends EntidadeMultitec {

	protected Integer bc04vlr116pi, bc04vlr116tam, bc04vlr116cd,
	bc04vlr117pi, bc04vlr117tam, bc04vlr117cd,
	bc04vlr118pi, bc04vlr118tam, bc04vlr118cd,
	bc04vlr119pi, bc04vlr119tam, bc04vlr119cd,
	bc04vlr120pi, bc04vlr120tam, bc04vlr120cd,
	bc04vlr121pi, bc04vlr121tam, bc04vlr121cd,
	bc04vlr122pi, bc04vlr122tam, bc04vlr122cd,
	bc04vlr123pi, bc04vlr123tam, bc04vlr123cd,
	bc04vlr124pi, bc04vlr124tam, bc04vlr124cd,
	bc04vlr125pi, bc04vlr125tam, bc04vlr125cd,
	bc04vlr126pi, bc04vlr126tam, bc04vlr126cd,
	bc04vlr127pi, bc04vlr127tam, bc04vlr127cd,
	bc04vlr128pi, bc04vlr128tam, bc04vlr128cd,
	bc04vlr129pi, bc04vlr129tam, bc04vlr129cd;
	protected String bc04du;
	protected Integer bc04nv;



	public Integer getBc04vlr116pi() {
		if(this.isLazy()) {
			this.loadLazy();
		}
		return bc04vlr116pi;
	}

	public void setBc04vlr116pi(Integer bc04vlr116pi) {
		if(this.isLazy()) {
			this.loadLazy();
		}
		if( this.getValorId() != null && !isEquals(this.bc04vlr116pi, bc04vlr116pi)) {
			informeAlteracao(410);
		}
		this.bc04vlr116pi = bc04vlr116pi;
	}
	public Integer getBc04vlr116tam() {
		if(this.isLazy()) {
			this.loadLazy();
		}
		return bc04vlr116tam;
	}

	public void setBc04vlr116tam(Integer bc04vlr116tam) {
		if(this.isLazy()) {
			this.loadLazy();
		}
		if( this.getValorId() != null && !isEquals(this.bc04vlr116tam, bc04vlr116tam)) {
			informeAlteracao(411);
		}
		this.bc04vlr116tam = bc04vlr116tam;
	}
	public Integer getBc04vlr116cd() {
		if(this.isLazy()) {
			this.loadLazy();
		}
		return bc04vlr116cd;
	}

	public void setBc04vlr116cd(Integer bc04vlr116cd) {
		if(this.isLazy()) {
			this.loadLazy();
		}
		if( this.getValorId() != null && !isEquals(this.bc04vlr116cd, bc04vlr116cd)) {
			informeAlteracao(412);
		}
		this.bc04vlr116cd = bc04vlr116cd;
	}
	public Integer getBc04vlr117pi() {
		if(this.isLazy()) {
			this.loadLazy();
		}
		return bc04vlr117pi;
	}

	public void setBc04vlr117pi(Integer bc04vlr117pi) {
		if(this.isLazy()) {
			this.loadLazy();
		}
		if( this.getValorId() != null && !isEquals(this.bc04vlr117pi, bc04vlr117pi)) {
			informeAlteracao(413);
		}
		this.bc04vlr117pi = bc04vlr117pi;
	}
	public Integer getBc04vlr117tam() {
		if(this.isLazy()) {
			this.loadLazy();
		}
		return bc04vlr117tam;
	}

	public void setBc04vlr117tam(Integer bc04vlr117tam) {
		if(this.isLazy()) {
			this.loadLazy();
		}
		if( this.getValorId() != null && !isEquals(this.bc04vlr117tam, bc04vlr117tam)) {
			informeAlteracao(414);
		}
		this.bc04vlr117tam = bc04vlr117tam;
	}
	public Integer getBc04vlr117cd() {
		if(this.isLazy()) {
			this.loadLazy();
		}
		return bc04vlr117cd;
	}

	public void setBc04vlr117cd(Integer bc04vlr117cd) {
		if(this.isLazy()) {
			this.loadLazy();
		}
		if( this.getValorId() != null && !isEquals(this.bc04vlr117cd, bc04vlr117cd)) {
			informeAlteracao(415);
		}
		this.bc04vlr117cd = bc04vlr117cd;
	}
	public Integer getBc04vlr118pi() {
		if(this.isLazy()) {
			this.loadLazy();
		}
		return bc04vlr118pi;
	}

	public void setBc04vlr118pi(Integer bc04vlr118pi) {
		if(this.isLazy()) {
			this.loadLazy();
		}
		if( this.getValorId() != null && !isEquals(this.bc04vlr118pi, bc04vlr118pi)) {
			informeAlteracao(416);
		}
		this.bc04vlr118pi = bc04vlr118pi;
	}
	public Integer getBc04vlr118tam() {
		if(this.isLazy()) {
			this.loadLazy();
		}
		return bc04vlr118tam;
	}

	public void setBc04vlr118tam(Integer bc04vlr118tam) {
		if(this.isLazy()) {
			this.loadLazy();
		}
		if( this.getValorId() != null && !isEquals(this.bc04vlr118tam, bc04vlr118tam)) {
			informeAlteracao(417);
		}
		this.bc04vlr118tam = bc04vlr118tam;
	}
	public Integer getBc04vlr118cd() {
		if(this.isLazy()) {
			this.loadLazy();
		}
		return bc04vlr118cd;
	}

	public void setBc04vlr118cd(Integer bc04vlr118cd) {
		if(this.isLazy()) {
			this.loadLazy();
		}
		if( this.getValorId() != null && !isEquals(this.bc04vlr118cd, bc04vlr118cd)) {
			informeAlteracao(418);
		}
		this.bc04vlr118cd = bc04vlr118cd;
	}
	public Integer getBc04vlr119pi() {
		if(this.isLazy()) {
			this.loadLazy();
		}
		return bc04vlr119pi;
	}

	public void setBc04vlr119pi(Integer bc04vlr119pi) {
		if(this.isLazy()) {
			this.loadLazy();
		}
		if( this.getValorId() != null && !isEquals(this.bc04vlr119pi, bc04vlr119pi)) {
			informeAlteracao(419);
		}
		this.bc04vlr119pi = bc04vlr119pi;
	}
	public Integer getBc04vlr119tam() {
		if(this.isLazy()) {
			this.loadLazy();
		}
		return bc04vlr119tam;
	}

	public void setBc04vlr119tam(Integer bc04vlr119tam) {
		if(this.isLazy()) {
			this.loadLazy();
		}
		if( this.getValorId() != null && !isEquals(this.bc04vlr119tam, bc04vlr119tam)) {
			informeAlteracao(420);
		}
		this.bc04vlr119tam = bc04vlr119tam;
	}
	public Integer getBc04vlr119cd() {
		if(this.isLazy()) {
			this.loadLazy();
		}
		return bc04vlr119cd;
	}

	public void setBc04vlr119cd(Integer bc04vlr119cd) {
		if(this.isLazy()) {
			this.loadLazy();
		}
		if( this.getValorId() != null && !isEquals(this.bc04vlr119cd, bc04vlr119cd)) {
			informeAlteracao(421);
		}
		this.bc04vlr119cd = bc04vlr119cd;
	}
	public Integer getBc04vlr120pi() {
		if(this.isLazy()) {
			this.loadLazy();
		}
		return bc04vlr120pi;
	}

	public void setBc04vlr120pi(Integer bc04vlr120pi) {
		if(this.isLazy()) {
			this.loadLazy();
		}
		if( this.getValorId() != null && !isEquals(this.bc04vlr120pi, bc04vlr120pi)) {
			informeAlteracao(422);
		}
		this.bc04vlr120pi = bc04vlr120pi;
	}
	public Integer getBc04vlr120tam() {
		if(this.isLazy()) {
			this.loadLazy();
		}
		return bc04vlr120tam;
	}

	public void setBc04vlr120tam(Integer bc04vlr120tam) {
		if(this.isLazy()) {
			this.loadLazy();
		}
		if( this.getValorId() != null && !isEquals(this.bc04vlr120tam, bc04vlr120tam)) {
			informeAlteracao(423);
		}
		this.bc04vlr120tam = bc04vlr120tam;
	}
	public Integer getBc04vlr120cd() {
		if(this.isLazy()) {
			this.loadLazy();
		}
		return bc04vlr120cd;
	}

	public void setBc04vlr120cd(Integer bc04vlr120cd) {
		if(this.isLazy()) {
			this.loadLazy();
		}
		if( this.getValorId() != null && !isEquals(this.bc04vlr120cd, bc04vlr120cd)) {
			informeAlteracao(424);
		}
		this.bc04vlr120cd = bc04vlr120cd;
	}
	public Integer getBc04vlr121pi() {
		if(this.isLazy()) {
			this.loadLazy();
		}
		return bc04vlr121pi;
	}

	public void setBc04vlr121pi(Integer bc04vlr121pi) {
		if(this.isLazy()) {
			this.loadLazy();
		}
		if( this.getValorId() != null && !isEquals(this.bc04vlr121pi, bc04vlr121pi)) {
			informeAlteracao(425);
		}
		this.bc04vlr121pi = bc04vlr121pi;
	}
	public Integer getBc04vlr121tam() {
		if(this.isLazy()) {
			this.loadLazy();
		}
		return bc04vlr121tam;
	}

	public void setBc04vlr121tam(Integer bc04vlr121tam) {
		if(this.isLazy()) {
			this.loadLazy();
		}
		if( this.getValorId() != null && !isEquals(this.bc04vlr121tam, bc04vlr121tam)) {
			informeAlteracao(426);
		}
		this.bc04vlr121tam = bc04vlr121tam;
	}
	public Integer getBc04vlr121cd() {
		if(this.isLazy()) {
			this.loadLazy();
		}
		return bc04vlr121cd;
	}

	public void setBc04vlr121cd(Integer bc04vlr121cd) {
		if(this.isLazy()) {
			this.loadLazy();
		}
		if( this.getValorId() != null && !isEquals(this.bc04vlr121cd, bc04vlr121cd)) {
			informeAlteracao(427);
		}
		this.bc04vlr121cd = bc04vlr121cd;
	}
	public Integer getBc04vlr122pi() {
		if(this.isLazy()) {
			this.loadLazy();
		}
		return bc04vlr122pi;
	}

	public void setBc04vlr122pi(Integer bc04vlr122pi) {
		if(this.isLazy()) {
			this.loadLazy();
		}
		if( this.getValorId() != null && !isEquals(this.bc04vlr122pi, bc04vlr122pi)) {
			informeAlteracao(428);
		}
		this.bc04vlr122pi = bc04vlr122pi;
	}
	public Integer getBc04vlr122tam() {
		if(this.isLazy()) {
			this.loadLazy();
		}
		return bc04vlr122tam;
	}

	public void setBc04vlr122tam(Integer bc04vlr122tam) {
		if(this.isLazy()) {
			this.loadLazy();
		}
		if( this.getValorId() != null && !isEquals(this.bc04vlr122tam, bc04vlr122tam)) {
			informeAlteracao(429);
		}
		this.bc04vlr122tam = bc04vlr122tam;
	}
	public Integer getBc04vlr122cd() {
		if(this.isLazy()) {
			this.loadLazy();
		}
		return bc04vlr122cd;
	}

	public void setBc04vlr122cd(Integer bc04vlr122cd) {
		if(this.isLazy()) {
			this.loadLazy();
		}
		if( this.getValorId() != null && !isEquals(this.bc04vlr122cd, bc04vlr122cd)) {
			informeAlteracao(430);
		}
		this.bc04vlr122cd = bc04vlr122cd;
	}
	public Integer getBc04vlr123pi() {
		if(this.isLazy()) {
			this.loadLazy();
		}
		return bc04vlr123pi;
	}

	public void setBc04vlr123pi(Integer bc04vlr123pi) {
		if(this.isLazy()) {
			this.loadLazy();
		}
		if( this.getValorId() != null && !isEquals(this.bc04vlr123pi, bc04vlr123pi)) {
			informeAlteracao(431);
		}
		this.bc04vlr123pi = bc04vlr123pi;
	}
	public Integer getBc04vlr123tam() {
		if(this.isLazy()) {
			this.loadLazy();
		}
		return bc04vlr123tam;
	}

	public void setBc04vlr123tam(Integer bc04vlr123tam) {
		if(this.isLazy()) {
			this.loadLazy();
		}
		if( this.getValorId() != null && !isEquals(this.bc04vlr123tam, bc04vlr123tam)) {
			informeAlteracao(432);
		}
		this.bc04vlr123tam = bc04vlr123tam;
	}
	public Integer getBc04vlr123cd() {
		if(this.isLazy()) {
			this.loadLazy();
		}
		return bc04vlr123cd;
	}

	public void setBc04vlr123cd(Integer bc04vlr123cd) {
		if(this.isLazy()) {
			this.loadLazy();
		}
		if( this.getValorId() != null && !isEquals(this.bc04vlr123cd, bc04vlr123cd)) {
			informeAlteracao(433);
		}
		this.bc04vlr123cd = bc04vlr123cd;
	}
	public Integer getBc04vlr124pi() {
		if(this.isLazy()) {
			this.loadLazy();
		}
		return bc04vlr124pi;
	}

	public void setBc04vlr124pi(Integer bc04vlr124pi) {
		if(this.isLazy()) {
			this.loadLazy();
		}
		if( this.getValorId() != null && !isEquals(this.bc04vlr124pi, bc04vlr124pi)) {
			informeAlteracao(434);
		}
		this.bc04vlr124pi = bc04vlr124pi;
	}
	public Integer getBc04vlr124tam() {
		if(this.isLazy()) {
			this.loadLazy();
		}
		return bc04vlr124tam;
	}

	public void setBc04vlr124tam(Integer bc04vlr124tam) {
		if(this.isLazy()) {
			this.loadLazy();
		}
		if( this.getValorId() != null && !isEquals(this.bc04vlr124tam, bc04vlr124tam)) {
			informeAlteracao(435);
		}
		this.bc04vlr124tam = bc04vlr124tam;
	}
	public Integer getBc04vlr124cd() {
		if(this.isLazy()) {
			this.loadLazy();
		}
		return bc04vlr124cd;
	}

	public void setBc04vlr124cd(Integer bc04vlr124cd) {
		if(this.isLazy()) {
			this.loadLazy();
		}
		if( this.getValorId() != null && !isEquals(this.bc04vlr124cd, bc04vlr124cd)) {
			informeAlteracao(436);
		}
		this.bc04vlr124cd = bc04vlr124cd;
	}
	public Integer getBc04vlr125pi() {
		if(this.isLazy()) {
			this.loadLazy();
		}
		return bc04vlr125pi;
	}

	public void setBc04vlr125pi(Integer bc04vlr125pi) {
		if(this.isLazy()) {
			this.loadLazy();
		}
		if( this.getValorId() != null && !isEquals(this.bc04vlr125pi, bc04vlr125pi)) {
			informeAlteracao(437);
		}
		this.bc04vlr125pi = bc04vlr125pi;
	}
	public Integer getBc04vlr125tam() {
		if(this.isLazy()) {
			this.loadLazy();
		}
		return bc04vlr125tam;
	}

	public void setBc04vlr125tam(Integer bc04vlr125tam) {
		if(this.isLazy()) {
			this.loadLazy();
		}
		if( this.getValorId() != null && !isEquals(this.bc04vlr125tam, bc04vlr125tam)) {
			informeAlteracao(438);
		}
		this.bc04vlr125tam = bc04vlr125tam;
	}
	public Integer getBc04vlr125cd() {
		if(this.isLazy()) {
			this.loadLazy();
		}
		return bc04vlr125cd;
	}

	public void setBc04vlr125cd(Integer bc04vlr125cd) {
		if(this.isLazy()) {
			this.loadLazy();
		}
		if( this.getValorId() != null && !isEquals(this.bc04vlr125cd, bc04vlr125cd)) {
			informeAlteracao(439);
		}
		this.bc04vlr125cd = bc04vlr125cd;
	}
	public Integer getBc04vlr126pi() {
		if(this.isLazy()) {
			this.loadLazy();
		}
		return bc04vlr126pi;
	}

	public void setBc04vlr126pi(Integer bc04vlr126pi) {
		if(this.isLazy()) {
			this.loadLazy();
		}
		if( this.getValorId() != null && !isEquals(this.bc04vlr126pi, bc04vlr126pi)) {
			informeAlteracao(440);
		}
		this.bc04vlr126pi = bc04vlr126pi;
	}
	public Integer getBc04vlr126tam() {
		if(this.isLazy()) {
			this.loadLazy();
		}
		return bc04vlr126tam;
	}

	public void setBc04vlr126tam(Integer bc04vlr126tam) {
		if(this.isLazy()) {
			this.loadLazy();
		}
		if( this.getValorId() != null && !isEquals(this.bc04vlr126tam, bc04vlr126tam)) {
			informeAlteracao(441);
		}
		this.bc04vlr126tam = bc04vlr126tam;
	}
	public Integer getBc04vlr126cd() {
		if(this.isLazy()) {
			this.loadLazy();
		}
		return bc04vlr126cd;
	}

	public void setBc04vlr126cd(Integer bc04vlr126cd) {
		if(this.isLazy()) {
			this.loadLazy();
		}
		if( this.getValorId() != null && !isEquals(this.bc04vlr126cd, bc04vlr126cd)) {
			informeAlteracao(442);
		}
		this.bc04vlr126cd = bc04vlr126cd;
	}
	public Integer getBc04vlr127pi() {
		if(this.isLazy()) {
			this.loadLazy();
		}
		return bc04vlr127pi;
	}

	public void setBc04vlr127pi(Integer bc04vlr127pi) {
		if(this.isLazy()) {
			this.loadLazy();
		}
		if( this.getValorId() != null && !isEquals(this.bc04vlr127pi, bc04vlr127pi)) {
			informeAlteracao(443);
		}
		this.bc04vlr127pi = bc04vlr127pi;
	}
	public Integer getBc04vlr127tam() {
		if(this.isLazy()) {
			this.loadLazy();
		}
		return bc04vlr127tam;
	}

	public void setBc04vlr127tam(Integer bc04vlr127tam) {
		if(this.isLazy()) {
			this.loadLazy();
		}
		if( this.getValorId() != null && !isEquals(this.bc04vlr127tam, bc04vlr127tam)) {
			informeAlteracao(444);
		}
		this.bc04vlr127tam = bc04vlr127tam;
	}
	public Integer getBc04vlr127cd() {
		if(this.isLazy()) {
			this.loadLazy();
		}
		return bc04vlr127cd;
	}

	public void setBc04vlr127cd(Integer bc04vlr127cd) {
		if(this.isLazy()) {
			this.loadLazy();
		}
		if( this.getValorId() != null && !isEquals(this.bc04vlr127cd, bc04vlr127cd)) {
			informeAlteracao(445);
		}
		this.bc04vlr127cd = bc04vlr127cd;
	}
	public Integer getBc04vlr128pi() {
		if(this.isLazy()) {
			this.loadLazy();
		}
		return bc04vlr128pi;
	}

	public void setBc04vlr128pi(Integer bc04vlr128pi) {
		if(this.isLazy()) {
			this.loadLazy();
		}
		if( this.getValorId() != null && !isEquals(this.bc04vlr128pi, bc04vlr128pi)) {
			informeAlteracao(446);
		}
		this.bc04vlr128pi = bc04vlr128pi;
	}
	public Integer getBc04vlr128tam() {
		if(this.isLazy()) {
			this.loadLazy();
		}
		return bc04vlr128tam;
	}

	public void setBc04vlr128tam(Integer bc04vlr128tam) {
		if(this.isLazy()) {
			this.loadLazy();
		}
		if( this.getValorId() != null && !isEquals(this.bc04vlr128tam, bc04vlr128tam)) {
			informeAlteracao(447);
		}
		this.bc04vlr128tam = bc04vlr128tam;
	}
	public Integer getBc04vlr128cd() {
		if(this.isLazy()) {
			this.loadLazy();
		}
		return bc04vlr128cd;
	}

	public void setBc04vlr128cd(Integer bc04vlr128cd) {
		if(this.isLazy()) {
			this.loadLazy();
		}
		if( this.getValorId() != null && !isEquals(this.bc04vlr128cd, bc04vlr128cd)) {
			informeAlteracao(448);
		}
		this.bc04vlr128cd = bc04vlr128cd;
	}
	public Integer getBc04vlr129pi() {
		if(this.isLazy()) {
			this.loadLazy();
		}
		return bc04vlr129pi;
	}

	public void setBc04vlr129pi(Integer bc04vlr129pi) {
		if(this.isLazy()) {
			this.loadLazy();
		}
		if( this.getValorId() != null && !isEquals(this.bc04vlr129pi, bc04vlr129pi)) {
			informeAlteracao(449);
		}
		this.bc04vlr129pi = bc04vlr129pi;
	}
	public Integer getBc04vlr129tam() {
		if(this.isLazy()) {
			this.loadLazy();
		}
		return bc04vlr129tam;
	}

	public void setBc04vlr129tam(Integer bc04vlr129tam) {
		if(this.isLazy()) {
			this.loadLazy();
		}
		if( this.getValorId() != null && !isEquals(this.bc04vlr129tam, bc04vlr129tam)) {
			informeAlteracao(450);
		}
		this.bc04vlr129tam = bc04vlr129tam;
	}
	public Integer getBc04vlr129cd() {
		if(this.isLazy()) {
			this.loadLazy();
		}
		return bc04vlr129cd;
	}

	public void setBc04vlr129cd(Integer bc04vlr129cd) {
		if(this.isLazy()) {
			this.loadLazy();
		}
		if( this.getValorId() != null && !isEquals(this.bc04vlr129cd, bc04vlr129cd)) {
			informeAlteracao(451);
		}
		this.bc04vlr129cd = bc04vlr129cd;
	}
	public String getBc04du() {
		if(this.isLazy()) {
			this.loadLazy();
		}
		return bc04du;
	}

	public void setBc04du(String bc04du) {
		if(this.isLazy()) {
			this.loadLazy();
		}
		if( this.getValorId() != null && !isEquals(this.bc04du, bc04du)) {
			informeAlteracao(452);
		}
		this.bc04du = bc04du;
	}
	public Integer getBc04nv() {
		if(this.isLazy()) {
			this.loadLazy();
		}
		return bc04nv;
	}

	public void setBc04nv(Integer bc04nv) {
		if(this.isLazy()) {
			this.loadLazy();
		}
		if( this.getValorId() != null && !isEquals(this.bc04nv, bc04nv)) {
			informeAlteracao(453);
		}
		this.bc04nv = bc04nv;
	}


}
