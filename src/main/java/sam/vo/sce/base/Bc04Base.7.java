package sam.vo.sce.base;
import sam.types.EntidadeMultitec;

// Getters and setters for the bc04vlr57 to bc04vlr71 value fields. Each accessor loads the lazy
// state first; each setter records a change through informeAlteracao when a value id is set and
// the new value differs from the stored one.
public abstract class Bc04Base extends EntidadeMultitec {

	protected Integer bc04vlr57tam;
	protected Integer bc04vlr57cd;
	protected Integer bc04vlr58pi;
	protected Integer bc04vlr58tam;
	protected Integer bc04vlr58cd;
	protected Integer bc04vlr59pi;
	protected Integer bc04vlr59tam;
	protected Integer bc04vlr59cd;
	protected Integer bc04vlr60pi;
	protected Integer bc04vlr60tam;
	protected Integer bc04vlr60cd;
	protected Integer bc04vlr61pi;
	protected Integer bc04vlr61tam;
	protected Integer bc04vlr61cd;
	protected Integer bc04vlr62pi;
	protected Integer bc04vlr62tam;
	protected Integer bc04vlr62cd;
	protected Integer bc04vlr63pi;
	protected Integer bc04vlr63tam;
	protected Integer bc04vlr63cd;
	protected Integer bc04vlr64pi;
	protected Integer bc04vlr64tam;
	protected Integer bc04vlr64cd;
	protected Integer bc04vlr65pi;
	protected Integer bc04vlr65tam;
	protected Integer bc04vlr65cd;
	protected Integer bc04vlr66pi;
	protected Integer bc04vlr66tam;
	protected Integer bc04vlr66cd;
	protected Integer bc04vlr67pi;
	protected Integer bc04vlr67tam;
	protected Integer bc04vlr67cd;
	protected Integer bc04vlr68pi;
	protected Integer bc04vlr68tam;
	protected Integer bc04vlr68cd;
	protected Integer bc04vlr69pi;
	protected Integer bc04vlr69tam;
	protected Integer bc04vlr69cd;
	protected Integer bc04vlr70pi;
	protected Integer bc04vlr70tam;
	protected Integer bc04vlr70cd;
	protected Integer bc04vlr71pi;
	protected Integer bc04vlr71tam;
	protected Integer bc04vlr71cd;
	
	//LE
	public Integer getBc04vlr57tam() {
		if (isLazy())
			loadLazy();
		return bc04vlr57tam;
	}
	// PROPRIEDADE : bc04vlr57tam
	public void setBc04vlr57tam(Integer bc04vlr57tam) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr57tam, bc04vlr57tam)) 
				informeAlteracao(234);
		this.bc04vlr57tam = bc04vlr57tam;
	}
	//LE
	public Integer getBc04vlr57cd() {
		if (isLazy())
			loadLazy();
		return bc04vlr57cd;
	}
	// PROPRIEDADE : bc04vlr57cd
	public void setBc04vlr57cd(Integer bc04vlr57cd) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr57cd, bc04vlr57cd)) 
				informeAlteracao(235);
		this.bc04vlr57cd = bc04vlr57cd;
	}
	//LE
	public Integer getBc04vlr58pi() {
		if (isLazy())
			loadLazy();
		return bc04vlr58pi;
	}
	// PROPRIEDADE : bc04vlr58pi
	public void setBc04vlr58pi(Integer bc04vlr58pi) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr58pi, bc04vlr58pi)) 
				informeAlteracao(236);
		this.bc04vlr58pi = bc04vlr58pi;
	}
	//LE
	public Integer getBc04vlr58tam() {
		if (isLazy())
			loadLazy();
		return bc04vlr58tam;
	}
	// PROPRIEDADE : bc04vlr58tam
	public void setBc04vlr58tam(Integer bc04vlr58tam) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr58tam, bc04vlr58tam)) 
				informeAlteracao(237);
		this.bc04vlr58tam = bc04vlr58tam;
	}
	//LE
	public Integer getBc04vlr58cd() {
		if (isLazy())
			loadLazy();
		return bc04vlr58cd;
	}
	// PROPRIEDADE : bc04vlr58cd
	public void setBc04vlr58cd(Integer bc04vlr58cd) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr58cd, bc04vlr58cd)) 
				informeAlteracao(238);
		this.bc04vlr58cd = bc04vlr58cd;
	}
	//LE
	public Integer getBc04vlr59pi() {
		if (isLazy())
			loadLazy();
		return bc04vlr59pi;
	}
	// PROPRIEDADE : bc04vlr59pi
	public void setBc04vlr59pi(Integer bc04vlr59pi) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr59pi, bc04vlr59pi)) 
				informeAlteracao(239);
		this.bc04vlr59pi = bc04vlr59pi;
	}
	//LE
	public Integer getBc04vlr59tam() {
		if (isLazy())
			loadLazy();
		return bc04vlr59tam;
	}
	// PROPRIEDADE : bc04vlr59tam
	public void setBc04vlr59tam(Integer bc04vlr59tam) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr59tam, bc04vlr59tam)) 
				informeAlteracao(240);
		this.bc04vlr59tam = bc04vlr59tam;
	}
	//LE
	public Integer getBc04vlr59cd() {
		if (isLazy())
			loadLazy();
		return bc04vlr59cd;
	}
	// PROPRIEDADE : bc04vlr59cd
	public void setBc04vlr59cd(Integer bc04vlr59cd) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr59cd, bc04vlr59cd)) 
				informeAlteracao(241);
		this.bc04vlr59cd = bc04vlr59cd;
	}
	//LE
	public Integer getBc04vlr60pi() {
		if (isLazy())
			loadLazy();
		return bc04vlr60pi;
	}
	// PROPRIEDADE : bc04vlr60pi
	public void setBc04vlr60pi(Integer bc04vlr60pi) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr60pi, bc04vlr60pi)) 
				informeAlteracao(242);
		this.bc04vlr60pi = bc04vlr60pi;
	}
	//LE
	public Integer getBc04vlr60tam() {
		if (isLazy())
			loadLazy();
		return bc04vlr60tam;
	}
	// PROPRIEDADE : bc04vlr60tam
	public void setBc04vlr60tam(Integer bc04vlr60tam) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr60tam, bc04vlr60tam)) 
				informeAlteracao(243);
		this.bc04vlr60tam = bc04vlr60tam;
	}
	//LE
	public Integer getBc04vlr60cd() {
		if (isLazy())
			loadLazy();
		return bc04vlr60cd;
	}
	// PROPRIEDADE : bc04vlr60cd
	public void setBc04vlr60cd(Integer bc04vlr60cd) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr60cd, bc04vlr60cd)) 
				informeAlteracao(244);
		this.bc04vlr60cd = bc04vlr60cd;
	}
	//LE
	public Integer getBc04vlr61pi() {
		if (isLazy())
			loadLazy();
		return bc04vlr61pi;
	}
	// PROPRIEDADE : bc04vlr61pi
	public void setBc04vlr61pi(Integer bc04vlr61pi) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr61pi, bc04vlr61pi)) 
				informeAlteracao(245);
		this.bc04vlr61pi = bc04vlr61pi;
	}
	//LE
	public Integer getBc04vlr61tam() {
		if (isLazy())
			loadLazy();
		return bc04vlr61tam;
	}
	// PROPRIEDADE : bc04vlr61tam
	public void setBc04vlr61tam(Integer bc04vlr61tam) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr61tam, bc04vlr61tam)) 
				informeAlteracao(246);
		this.bc04vlr61tam = bc04vlr61tam;
	}
	//LE
	public Integer getBc04vlr61cd() {
		if (isLazy())
			loadLazy();
		return bc04vlr61cd;
	}
	// PROPRIEDADE : bc04vlr61cd
	public void setBc04vlr61cd(Integer bc04vlr61cd) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr61cd, bc04vlr61cd)) 
				informeAlteracao(247);
		this.bc04vlr61cd = bc04vlr61cd;
	}
	//LE
	public Integer getBc04vlr62pi() {
		if (isLazy())
			loadLazy();
		return bc04vlr62pi;
	}
	// PROPRIEDADE : bc04vlr62pi
	public void setBc04vlr62pi(Integer bc04vlr62pi) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr62pi, bc04vlr62pi)) 
				informeAlteracao(248);
		this.bc04vlr62pi = bc04vlr62pi;
	}
	//LE
	public Integer getBc04vlr62tam() {
		if (isLazy())
			loadLazy();
		return bc04vlr62tam;
	}
	// PROPRIEDADE : bc04vlr62tam
	public void setBc04vlr62tam(Integer bc04vlr62tam) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr62tam, bc04vlr62tam)) 
				informeAlteracao(249);
		this.bc04vlr62tam = bc04vlr62tam;
	}
	//LE
	public Integer getBc04vlr62cd() {
		if (isLazy())
			loadLazy();
		return bc04vlr62cd;
	}
	// PROPRIEDADE : bc04vlr62cd
	public void setBc04vlr62cd(Integer bc04vlr62cd) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr62cd, bc04vlr62cd)) 
				informeAlteracao(250);
		this.bc04vlr62cd = bc04vlr62cd;
	}
	//LE
	public Integer getBc04vlr63pi() {
		if (isLazy())
			loadLazy();
		return bc04vlr63pi;
	}
	// PROPRIEDADE : bc04vlr63pi
	public void setBc04vlr63pi(Integer bc04vlr63pi) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr63pi, bc04vlr63pi)) 
				informeAlteracao(251);
		this.bc04vlr63pi = bc04vlr63pi;
	}
	//LE
	public Integer getBc04vlr63tam() {
		if (isLazy())
			loadLazy();
		return bc04vlr63tam;
	}
	// PROPRIEDADE : bc04vlr63tam
	public void setBc04vlr63tam(Integer bc04vlr63tam) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr63tam, bc04vlr63tam)) 
				informeAlteracao(252);
		this.bc04vlr63tam = bc04vlr63tam;
	}
	//LE
	public Integer getBc04vlr63cd() {
		if (isLazy())
			loadLazy();
		return bc04vlr63cd;
	}
	// PROPRIEDADE : bc04vlr63cd
	public void setBc04vlr63cd(Integer bc04vlr63cd) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr63cd, bc04vlr63cd)) 
				informeAlteracao(253);
		this.bc04vlr63cd = bc04vlr63cd;
	}
	//LE
	public Integer getBc04vlr64pi() {
		if (isLazy())
			loadLazy();
		return bc04vlr64pi;
	}
	// PROPRIEDADE : bc04vlr64pi
	public void setBc04vlr64pi(Integer bc04vlr64pi) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr64pi, bc04vlr64pi)) 
				informeAlteracao(254);
		this.bc04vlr64pi = bc04vlr64pi;
	}
	//LE
	public Integer getBc04vlr64tam() {
		if (isLazy())
			loadLazy();
		return bc04vlr64tam;
	}
	// PROPRIEDADE : bc04vlr64tam
	public void setBc04vlr64tam(Integer bc04vlr64tam) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr64tam, bc04vlr64tam)) 
				informeAlteracao(255);
		this.bc04vlr64tam = bc04vlr64tam;
	}
	//LE
	public Integer getBc04vlr64cd() {
		if (isLazy())
			loadLazy();
		return bc04vlr64cd;
	}
	// PROPRIEDADE : bc04vlr64cd
	public void setBc04vlr64cd(Integer bc04vlr64cd) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr64cd, bc04vlr64cd)) 
				informeAlteracao(256);
		this.bc04vlr64cd = bc04vlr64cd;
	}
	//LE
	public Integer getBc04vlr65pi() {
		if (isLazy())
			loadLazy();
		return bc04vlr65pi;
	}
	// PROPRIEDADE : bc04vlr65pi
	public void setBc04vlr65pi(Integer bc04vlr65pi) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr65pi, bc04vlr65pi)) 
				informeAlteracao(257);
		this.bc04vlr65pi = bc04vlr65pi;
	}
	//LE
	public Integer getBc04vlr65tam() {
		if (isLazy())
			loadLazy();
		return bc04vlr65tam;
	}
	// PROPRIEDADE : bc04vlr65tam
	public void setBc04vlr65tam(Integer bc04vlr65tam) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr65tam, bc04vlr65tam)) 
				informeAlteracao(258);
		this.bc04vlr65tam = bc04vlr65tam;
	}
	//LE
	public Integer getBc04vlr65cd() {
		if (isLazy())
			loadLazy();
		return bc04vlr65cd;
	}
	// PROPRIEDADE : bc04vlr65cd
	public void setBc04vlr65cd(Integer bc04vlr65cd) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr65cd, bc04vlr65cd)) 
				informeAlteracao(259);
		this.bc04vlr65cd = bc04vlr65cd;
	}
	//LE
	public Integer getBc04vlr66pi() {
		if (isLazy())
			loadLazy();
		return bc04vlr66pi;
	}
	// PROPRIEDADE : bc04vlr66pi
	public void setBc04vlr66pi(Integer bc04vlr66pi) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr66pi, bc04vlr66pi)) 
				informeAlteracao(260);
		this.bc04vlr66pi = bc04vlr66pi;
	}
	//LE
	public Integer getBc04vlr66tam() {
		if (isLazy())
			loadLazy();
		return bc04vlr66tam;
	}
	// PROPRIEDADE : bc04vlr66tam
	public void setBc04vlr66tam(Integer bc04vlr66tam) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr66tam, bc04vlr66tam)) 
				informeAlteracao(261);
		this.bc04vlr66tam = bc04vlr66tam;
	}
	//LE
	public Integer getBc04vlr66cd() {
		if (isLazy())
			loadLazy();
		return bc04vlr66cd;
	}
	// PROPRIEDADE : bc04vlr66cd
	public void setBc04vlr66cd(Integer bc04vlr66cd) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr66cd, bc04vlr66cd)) 
				informeAlteracao(262);
		this.bc04vlr66cd = bc04vlr66cd;
	}
	//LE
	public Integer getBc04vlr67pi() {
		if (isLazy())
			loadLazy();
		return bc04vlr67pi;
	}
	// PROPRIEDADE : bc04vlr67pi
	public void setBc04vlr67pi(Integer bc04vlr67pi) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr67pi, bc04vlr67pi)) 
				informeAlteracao(263);
		this.bc04vlr67pi = bc04vlr67pi;
	}
	//LE
	public Integer getBc04vlr67tam() {
		if (isLazy())
			loadLazy();
		return bc04vlr67tam;
	}
	// PROPRIEDADE : bc04vlr67tam
	public void setBc04vlr67tam(Integer bc04vlr67tam) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr67tam, bc04vlr67tam)) 
				informeAlteracao(264);
		this.bc04vlr67tam = bc04vlr67tam;
	}
	//LE
	public Integer getBc04vlr67cd() {
		if (isLazy())
			loadLazy();
		return bc04vlr67cd;
	}
	// PROPRIEDADE : bc04vlr67cd
	public void setBc04vlr67cd(Integer bc04vlr67cd) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr67cd, bc04vlr67cd)) 
				informeAlteracao(265);
		this.bc04vlr67cd = bc04vlr67cd;
	}
	//LE
	public Integer getBc04vlr68pi() {
		if (isLazy())
			loadLazy();
		return bc04vlr68pi;
	}
	// PROPRIEDADE : bc04vlr68pi
	public void setBc04vlr68pi(Integer bc04vlr68pi) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr68pi, bc04vlr68pi)) 
				informeAlteracao(266);
		this.bc04vlr68pi = bc04vlr68pi;
	}
	//LE
	public Integer getBc04vlr68tam() {
		if (isLazy())
			loadLazy();
		return bc04vlr68tam;
	}
	// PROPRIEDADE : bc04vlr68tam
	public void setBc04vlr68tam(Integer bc04vlr68tam) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr68tam, bc04vlr68tam)) 
				informeAlteracao(267);
		this.bc04vlr68tam = bc04vlr68tam;
	}
	//LE
	public Integer getBc04vlr68cd() {
		if (isLazy())
			loadLazy();
		return bc04vlr68cd;
	}
	// PROPRIEDADE : bc04vlr68cd
	public void setBc04vlr68cd(Integer bc04vlr68cd) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr68cd, bc04vlr68cd)) 
				informeAlteracao(268);
		this.bc04vlr68cd = bc04vlr68cd;
	}
	//LE
	public Integer getBc04vlr69pi() {
		if (isLazy())
			loadLazy();
		return bc04vlr69pi;
	}
	// PROPRIEDADE : bc04vlr69pi
	public void setBc04vlr69pi(Integer bc04vlr69pi) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr69pi, bc04vlr69pi)) 
				informeAlteracao(269);
		this.bc04vlr69pi = bc04vlr69pi;
	}
	//LE
	public Integer getBc04vlr69tam() {
		if (isLazy())
			loadLazy();
		return bc04vlr69tam;
	}
	// PROPRIEDADE : bc04vlr69tam
	public void setBc04vlr69tam(Integer bc04vlr69tam) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr69tam, bc04vlr69tam)) 
				informeAlteracao(270);
		this.bc04vlr69tam = bc04vlr69tam;
	}
	//LE
	public Integer getBc04vlr69cd() {
		if (isLazy())
			loadLazy();
		return bc04vlr69cd;
	}
	// PROPRIEDADE : bc04vlr69cd
	public void setBc04vlr69cd(Integer bc04vlr69cd) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr69cd, bc04vlr69cd)) 
				informeAlteracao(271);
		this.bc04vlr69cd = bc04vlr69cd;
	}
	//LE
	public Integer getBc04vlr70pi() {
		if (isLazy())
			loadLazy();
		return bc04vlr70pi;
	}
	// PROPRIEDADE : bc04vlr70pi
	public void setBc04vlr70pi(Integer bc04vlr70pi) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr70pi, bc04vlr70pi)) 
				informeAlteracao(272);
		this.bc04vlr70pi = bc04vlr70pi;
	}
	//LE
	public Integer getBc04vlr70tam() {
		if (isLazy())
			loadLazy();
		return bc04vlr70tam;
	}
	// PROPRIEDADE : bc04vlr70tam
	public void setBc04vlr70tam(Integer bc04vlr70tam) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr70tam, bc04vlr70tam)) 
				informeAlteracao(273);
		this.bc04vlr70tam = bc04vlr70tam;
	}
	//LE
	public Integer getBc04vlr70cd() {
		if (isLazy())
			loadLazy();
		return bc04vlr70cd;
	}
	// PROPRIEDADE : bc04vlr70cd
	public void setBc04vlr70cd(Integer bc04vlr70cd) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr70cd, bc04vlr70cd)) 
				informeAlteracao(274);
		this.bc04vlr70cd = bc04vlr70cd;
	}
	//LE
	public Integer getBc04vlr71pi() {
		if (isLazy())
			loadLazy();
		return bc04vlr71pi;
	}
	// PROPRIEDADE : bc04vlr71pi
	public void setBc04vlr71pi(Integer bc04vlr71pi) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr71pi, bc04vlr71pi)) 
				informeAlteracao(275);
		this.bc04vlr71pi = bc04vlr71pi;
	}
	//LE
	public Integer getBc04vlr71tam() {
		if (isLazy())
			loadLazy();
		return bc04vlr71tam;
	}
	// PROPRIEDADE : bc04vlr71tam
	public void setBc04vlr71tam(Integer bc04vlr71tam) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr71tam, bc04vlr71tam)) 
				informeAlteracao(276);
		this.bc04vlr71tam = bc04vlr71tam;
	}
	//LE
	public Integer getBc04vlr71cd() {
		if (isLazy())
			loadLazy();
		return bc04vlr71cd;
	}
	// PROPRIEDADE : bc04vlr71cd
	public void setBc04vlr71cd(Integer bc04vlr71cd) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr71cd, bc04vlr71cd)) 
				informeAlteracao(277);
		this.bc04vlr71cd = bc04vlr71cd;
	}
	
}
