package sam.vo.sce.base;

import java.sql.Time;
import java.util.List;
import sam.types.EntidadeMultitec;
import sam.types.Relacionamento;
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab19;
import cadastro.Ab54;
import cadastro.Ab59;

public abstract class Bc04Base extends EntidadeMultitec
{
	private List<Relacionamento> joins;
	
	protected Long bc04id;
	protected Integer bc04versao;
	protected Aa65 aa65;
	protected String bc04codigo;
	protected String bc04nome;
	protected String bc04txtarq;
	protected String bc04txtcop;
	protected Integer bc04txtqtcop;
	protected Integer bc04txtagrup;
	protected String bc04separador;
	protected Integer bc04intervalo;
	protected Time bc04horainicdia;
	protected Ab59 ab59ByBc04codmovent;
	protected Ab59 ab59ByBc04codmovsai;
	protected String bc04valcont;
	protected Integer bc04valpi;
	protected Integer bc04valtam;
	protected Integer bc04valcond;
	protected Integer bc04empresapi;
	protected Integer bc04dtemispi;
	protected Integer bc04dtfabricpi;
	protected Integer bc04dtvalidpi;
	protected Integer bc04tipomppi;
	protected String bc04tipompfix;
	protected Integer bc04ccpi;
	protected String bc04ccfix;
	protected Integer bc04formulapi;
	protected Integer bc04formulatam;
	protected Integer bc04formulafix;
	protected Integer bc04statpi;
	protected Integer bc04stattam;
	protected Ab54 ab54;
	protected Integer bc04localpi;
	protected Integer bc04localtam;
	protected Ab19 ab19;
	protected Integer bc04lotepi;
	protected Integer bc04lotetam;
	protected String bc04lotefix;
	protected Integer bc04seriepi;
	protected Integer bc04serietam;
	protected String bc04seriefix;
	protected Integer bc04etiqsampi;
	protected Integer bc04etiqsamtam;
	protected Integer bc04codmppi;
	protected Integer bc04codmptam;
	protected Integer bc04tipodocpi;
	protected Integer bc04tipodoctam;
	protected Integer bc04numdocpi;
	protected Integer bc04numdoctam;
	protected Integer bc04entdocpi;
	protected Integer bc04entdoctam;
	protected Integer bc04tipopi;
	protected Integer bc04tipotam;
	protected Integer bc04numpi;
	protected Integer bc04numtam;
	protected Integer bc04umdpi;
	protected Integer bc04umdtam;
	protected Integer bc04entpi;
	protected Integer bc04enttam;
	protected Integer bc04unpi;
	protected Integer bc04untam;
	protected Integer bc04vlr0pi;
	protected Integer bc04vlr0tam;
	protected Integer bc04vlr0cd;
	protected Integer bc04vlr1pi;
	protected Integer bc04vlr1tam;
	protected Integer bc04vlr1cd;
	protected Integer bc04vlr2pi;
	protected Integer bc04vlr2tam;
	protected Integer bc04vlr2cd;
	protected Integer bc04vlr3pi;
	protected Integer bc04vlr3tam;
	protected Integer bc04vlr3cd;
	protected Integer bc04vlr4pi;
	protected Integer bc04vlr4tam;
	protected Integer bc04vlr4cd;
	protected Integer bc04vlr5pi;
	protected Integer bc04vlr5tam;
	protected Integer bc04vlr5cd;
	protected Integer bc04vlr6pi;
	protected Integer bc04vlr6tam;
	protected Integer bc04vlr6cd;
	protected Integer bc04vlr7pi;
	protected Integer bc04vlr7tam;
	protected Integer bc04vlr7cd;
	protected Integer bc04vlr8pi;
	protected Integer bc04vlr8tam;
	protected Integer bc04vlr8cd;
	protected Integer bc04vlr9pi;
	protected Integer bc04vlr9tam;
	protected Integer bc04vlr9cd;
	protected Integer bc04vlr10pi;
	protected Integer bc04vlr10tam;
	protected Integer bc04vlr10cd;
	protected Integer bc04vlr11pi;
	protected Integer bc04vlr11tam;
	protected Integer bc04vlr11cd;
	protected Integer bc04vlr12pi;
	protected Integer bc04vlr12tam;
	protected Integer bc04vlr12cd;
	protected Integer bc04vlr13pi;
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
	protected Integer bc04vlr28pi;
	protected Integer bc04vlr28tam;
	protected Integer bc04vlr28cd;
	protected Integer bc04vlr29pi;
	protected Integer bc04vlr29tam;
	protected Integer bc04vlr29cd;
	protected Integer bc04vlr30pi;
	protected Integer bc04vlr30tam;
	protected Integer bc04vlr30cd;
	protected Integer bc04vlr31pi;
	protected Integer bc04vlr31tam;
	protected Integer bc04vlr31cd;
	protected Integer bc04vlr32pi;
	protected Integer bc04vlr32tam;
	protected Integer bc04vlr32cd;
	protected Integer bc04vlr33pi;
	protected Integer bc04vlr33tam;
	protected Integer bc04vlr33cd;
	protected Integer bc04vlr34pi;
	protected Integer bc04vlr34tam;
	protected Integer bc04vlr34cd;
	protected Integer bc04vlr35pi;
	protected Integer bc04vlr35tam;
	protected Integer bc04vlr35cd;
	protected Integer bc04vlr36pi;
	protected Integer bc04vlr36tam;
	protected Integer bc04vlr36cd;
	protected Integer bc04vlr37pi;
	protected Integer bc04vlr37tam;
	protected Integer bc04vlr37cd;
	protected Integer bc04vlr38pi;
	protected Integer bc04vlr38tam;
	protected Integer bc04vlr38cd;
	protected Integer bc04vlr39pi;
	protected Integer bc04vlr39tam;
	protected Integer bc04vlr39cd;
	protected Integer bc04vlr40pi;
	protected Integer bc04vlr40tam;
	protected Integer bc04vlr40cd;
	protected Integer bc04vlr41pi;
	protected Integer bc04vlr41tam;
	protected Integer bc04vlr41cd;
	protected Integer bc04vlr42pi;
	protected Integer bc04vlr42tam;
	protected Integer bc04vlr42cd;
	protected Integer bc04vlr43pi;
	protected Integer bc04vlr43tam;
	protected Integer bc04vlr43cd;
	protected Integer bc04vlr44pi;
	protected Integer bc04vlr44tam;
	protected Integer bc04vlr44cd;
	protected Integer bc04vlr45pi;
	protected Integer bc04vlr45tam;
	protected Integer bc04vlr45cd;
	protected Integer bc04vlr46pi;
	protected Integer bc04vlr46tam;
	protected Integer bc04vlr46cd;
	protected Integer bc04vlr47pi;
	protected Integer bc04vlr47tam;
	protected Integer bc04vlr47cd;
	protected Integer bc04vlr48pi;
	protected Integer bc04vlr48tam;
	protected Integer bc04vlr48cd;
	protected Integer bc04vlr49pi;
	protected Integer bc04vlr49tam;
	protected Integer bc04vlr49cd;
	protected Integer bc04vlr50pi;
	protected Integer bc04vlr50tam;
	protected Integer bc04vlr50cd;
	protected Integer bc04vlr51pi;
	protected Integer bc04vlr51tam;
	protected Integer bc04vlr51cd;
	protected Integer bc04vlr52pi;
	protected Integer bc04vlr52tam;
	protected Integer bc04vlr52cd;
	protected Integer bc04vlr53pi;
	protected Integer bc04vlr53tam;
	protected Integer bc04vlr53cd;
	protected Integer bc04vlr54pi;
	protected Integer bc04vlr54tam;
	protected Integer bc04vlr54cd;
	protected Integer bc04vlr55pi;
	protected Integer bc04vlr55tam;
	protected Integer bc04vlr55cd;
	protected Integer bc04vlr56pi;
	protected Integer bc04vlr56tam;
	protected Integer bc04vlr56cd;
	protected Integer bc04vlr57pi;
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
	protected Integer bc04vlr72pi;
	protected Integer bc04vlr72tam;
	protected Integer bc04vlr72cd;
	protected Integer bc04vlr73pi;
	protected Integer bc04vlr73tam;
	protected Integer bc04vlr73cd;
	protected Integer bc04vlr74pi;
	protected Integer bc04vlr74tam;
	protected Integer bc04vlr74cd;
	protected Integer bc04vlr75pi;
	protected Integer bc04vlr75tam;
	protected Integer bc04vlr75cd;
	protected Integer bc04vlr76pi;
	protected Integer bc04vlr76tam;
	protected Integer bc04vlr76cd;
	protected Integer bc04vlr77pi;
	protected Integer bc04vlr77tam;
	protected Integer bc04vlr77cd;
	protected Integer bc04vlr78pi;
	protected Integer bc04vlr78tam;
	protected Integer bc04vlr78cd;
	protected Integer bc04vlr79pi;
	protected Integer bc04vlr79tam;
	protected Integer bc04vlr79cd;
	protected Integer bc04vlr80pi;
	protected Integer bc04vlr80tam;
	protected Integer bc04vlr80cd;
	protected Integer bc04vlr81pi;
	protected Integer bc04vlr81tam;
	protected Integer bc04vlr81cd;
	protected Integer bc04vlr82pi;
	protected Integer bc04vlr82tam;
	protected Integer bc04vlr82cd;
	protected Integer bc04vlr83pi;
	protected Integer bc04vlr83tam;
	protected Integer bc04vlr83cd;
	protected Integer bc04vlr84pi;
	protected Integer bc04vlr84tam;
	protected Integer bc04vlr84cd;
	protected Integer bc04vlr85pi;
	protected Integer bc04vlr85tam;
	protected Integer bc04vlr85cd;
	protected Integer bc04vlr86pi;
	protected Integer bc04vlr86tam;
	protected Integer bc04vlr86cd;
	protected Integer bc04vlr87pi;
	protected Integer bc04vlr87tam;
	protected Integer bc04vlr87cd;
	protected Integer bc04vlr88pi;
	protected Integer bc04vlr88tam;
	protected Integer bc04vlr88cd;
	protected Integer bc04vlr89pi;
	protected Integer bc04vlr89tam;
	protected Integer bc04vlr89cd;
	protected Integer bc04vlr90pi;
	protected Integer bc04vlr90tam;
	protected Integer bc04vlr90cd;
	protected Integer bc04vlr91pi;
	protected Integer bc04vlr91tam;
	protected Integer bc04vlr91cd;
	protected Integer bc04vlr92pi;
	protected Integer bc04vlr92tam;
	protected Integer bc04vlr92cd;
	protected Integer bc04vlr93pi;
	protected Integer bc04vlr93tam;
	protected Integer bc04vlr93cd;
	protected Integer bc04vlr94pi;
	protected Integer bc04vlr94tam;
	protected Integer bc04vlr94cd;
	protected Integer bc04vlr95pi;
	protected Integer bc04vlr95tam;
	protected Integer bc04vlr95cd;
	protected Integer bc04vlr96pi;
	protected Integer bc04vlr96tam;
	protected Integer bc04vlr96cd;
	protected Integer bc04vlr97pi;
	protected Integer bc04vlr97tam;
	protected Integer bc04vlr97cd;
	protected Integer bc04vlr98pi;
	protected Integer bc04vlr98tam;
	protected Integer bc04vlr98cd;
	protected Integer bc04vlr99pi;
	protected Integer bc04vlr99tam;
	protected Integer bc04vlr99cd;
	protected Integer bc04vlr100pi;
	protected Integer bc04vlr100tam;
	protected Integer bc04vlr100cd;
	protected Integer bc04vlr101pi;
	protected Integer bc04vlr101tam;
	protected Integer bc04vlr101cd;
	protected Integer bc04vlr102pi;
	protected Integer bc04vlr102tam;
	protected Integer bc04vlr102cd;
	protected Integer bc04vlr103pi;
	protected Integer bc04vlr103tam;
	protected Integer bc04vlr103cd;
	protected Integer bc04vlr104pi;
	protected Integer bc04vlr104tam;
	protected Integer bc04vlr104cd;
	protected Integer bc04vlr105pi;
	protected Integer bc04vlr105tam;
	protected Integer bc04vlr105cd;
	protected Integer bc04vlr106pi;
	protected Integer bc04vlr106tam;
	protected Integer bc04vlr106cd;
	protected Integer bc04vlr107pi;
	protected Integer bc04vlr107tam;
	protected Integer bc04vlr107cd;
	protected Integer bc04vlr108pi;
	protected Integer bc04vlr108tam;
	protected Integer bc04vlr108cd;
	protected Integer bc04vlr109pi;
	protected Integer bc04vlr109tam;
	protected Integer bc04vlr109cd;
	protected Integer bc04vlr110pi;
	protected Integer bc04vlr110tam;
	protected Integer bc04vlr110cd;
	protected Integer bc04vlr111pi;
	protected Integer bc04vlr111tam;
	protected Integer bc04vlr111cd;
	protected Integer bc04vlr112pi;
	protected Integer bc04vlr112tam;
	protected Integer bc04vlr112cd;
	protected Integer bc04vlr113pi;
	protected Integer bc04vlr113tam;
	protected Integer bc04vlr113cd;
	protected Integer bc04vlr114pi;
	protected Integer bc04vlr114tam;
	protected Integer bc04vlr114cd;
	protected Integer bc04vlr115pi;
	protected Integer bc04vlr115tam;
	protected Integer bc04vlr115cd;
	protected Integer bc04vlr116pi;
	protected Integer bc04vlr116tam;
	protected Integer bc04vlr116cd;
	protected Integer bc04vlr117pi;
	protected Integer bc04vlr117tam;
	protected Integer bc04vlr117cd;
	protected Integer bc04vlr118pi;
	protected Integer bc04vlr118tam;
	protected Integer bc04vlr118cd;
	protected Integer bc04vlr119pi;
	protected Integer bc04vlr119tam;
	protected Integer bc04vlr119cd;
	protected Integer bc04vlr120pi;
	protected Integer bc04vlr120tam;
	protected Integer bc04vlr120cd;
	protected Integer bc04vlr121pi;
	protected Integer bc04vlr121tam;
	protected Integer bc04vlr121cd;
	protected Integer bc04vlr122pi;
	protected Integer bc04vlr122tam;
	protected Integer bc04vlr122cd;
	protected Integer bc04vlr123pi;
	protected Integer bc04vlr123tam;
	protected Integer bc04vlr123cd;
	protected Integer bc04vlr124pi;
	protected Integer bc04vlr124tam;
	protected Integer bc04vlr124cd;
	protected Integer bc04vlr125pi;
	protected Integer bc04vlr125tam;
	protected Integer bc04vlr125cd;
	protected Integer bc04vlr126pi;
	protected Integer bc04vlr126tam;
	protected Integer bc04vlr126cd;
	protected Integer bc04vlr127pi;
	protected Integer bc04vlr127tam;
	protected Integer bc04vlr127cd;
	protected Integer bc04vlr128pi;
	protected Integer bc04vlr128tam;
	protected Integer bc04vlr128cd;
	protected Integer bc04vlr129pi;
	protected Integer bc04vlr129tam;
	protected Integer bc04vlr129cd;
	protected String bc04du;
	protected Integer bc04nv;
	
	
	// Construtores ..........................................................................................................
	public Bc04Base(Long fi_id, boolean isLazy)
	{
		super(isLazy);
		bc04id = fi_id;
		bc04versao = 1;
	}

	// Métodos Acessores (Getters/Setters) ..................................................................................
	public Long getBc04id()
	{
		return bc04id;
	}

	public void setBc04id(Long fi_id)
	{
		bc04id = fi_id;
	}
	
	public Integer getBc04versao()
	{
		if(isLazy()) loadLazy();
		return bc04versao;
	}

	public void setBc04versao(Integer fi_versao)
	{
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(bc04versao, fi_versao)) informeAlteracao(2);
		bc04versao = fi_versao;
	}
	
	public Aa65 getAa65()
	{
		if(isLazy()) loadLazy();
		return aa65;
	}

	public void setAa65(Aa65Base fi_aa65)
	{
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(aa65, fi_aa65)) informeAlteracao(3);
		aa65 = (Aa65) fi_aa65;
	}

	public String getBc04codigo()
	{
		if(isLazy()) loadLazy();
		return bc04codigo;
	}

	public void setBc04codigo(String fi_codigo)
	{
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(bc04codigo, fi_codigo)) informeAlteracao(4);
		bc04codigo = fi_codigo;
	}

	public String getBc04nome()
	{
		if(isLazy()) loadLazy();
		return bc04nome;
	}

	public void setBc04nome(String fi_nome)
	{
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(bc04nome, fi_nome)) informeAlteracao(5);
		bc04nome = fi_nome;
	}

	public String getBc04txtarq()
	{
		if(isLazy()) loadLazy();
		return bc04txtarq;
	}

	public void setBc04txtarq(String fi_txtarq)
	{
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(bc04txtarq, fi_txtarq)) informeAlteracao(6);
		bc04txtarq = fi_txtarq;
	}

	public String getBc04txtcop()
	{
		if(isLazy()) loadLazy();
		return bc04txtcop;
	}

	public void setBc04txtcop(String fi_txtcop)
	{
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(bc04txtcop, fi_txtcop)) informeAlteracao(7);
		bc04txtcop = fi_txtcop;
	}

	public Integer getBc04txtqtcop()
	{
		if(isLazy()) loadLazy();
		return bc04txtqtcop;
	}

	public void setBc04txtqtcop(Integer fi_txtqtcop)
	{
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(bc04txtqtcop, fi_txtqtcop)) informeAlteracao(8);
		bc04txtqtcop = fi_txtqtcop;
	}

	public Integer getBc04txtagrup()
	{
		if(isLazy()) loadLazy();
		return bc04txtagrup;
	}

	public void setBc04txtagrup(Integer fi_txtagrup)
	{
		if(isLazy()) loadLazy();
		if(getValorId() != null && !isEquals(bc04txtagrup, fi_txtagrup)) informeAlteracao(9);
		bc04txtagrup = fi_txtagrup;
	}
}
