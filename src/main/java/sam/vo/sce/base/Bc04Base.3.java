package sam.vo.sce.base;

import java.sql.Time;
import sam.types.EntidadeMultitec;
import cadastro.Ab19;
import cadastro.Ab54;
import cadastro.Ab59;
import sam.vo.cgs.base.Ab19Base;
import sam.vo.cgs.base.Ab54Base;
import sam.vo.cgs.base.Ab59Base;

public abstract class Bc04Base extends EntidadeMultitec {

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

	public String getBc04separador() { if (isLazy()) loadLazy();return this.bc04separador; }
	public void setBc04separador(String bc04separador) { if (isLazy()) loadLazy();if (getValorId()!=null&&!isEquals(this.bc04separador,bc04separador)) informeAlteracao(10); this.bc04separador=bc04separador; }

	public Integer getBc04intervalo() { if (isLazy()) loadLazy();return this.bc04intervalo; }
	public void setBc04intervalo(Integer bc04intervalo) { if (isLazy()) loadLazy();if (getValorId()!=null&&!isEquals(this.bc04intervalo,bc04intervalo)) informeAlteracao(11); this.bc04intervalo=bc04intervalo; }

	public Time getBc04horainicdia() { if (isLazy()) loadLazy();return this.bc04horainicdia; }
	public void setBc04horainicdia(Time bc04horainicdia) { if (isLazy()) loadLazy();if (getValorId()!=null&&!isEquals(this.bc04horainicdia,bc04horainicdia)) informeAlteracao(12); this.bc04horainicdia=bc04horainicdia; }

	public Ab59 getAb59ByBc04codmovent() { if (isLazy()) loadLazy();return this.ab59ByBc04codmovent; }
	public void setAb59ByBc04codmovent(Ab59Base base) { if (isLazy()) loadLazy();if (getValorId()!=null&&!isEquals(this.ab59ByBc04codmovent,base)) informeAlteracao(13); this.ab59ByBc04codmovent=(Ab59) base; }

	public Ab59 getAb59ByBc04codmovsai() { if (isLazy()) loadLazy();return this.ab59ByBc04codmovsai; }
	public void setAb59ByBc04codmovsai(Ab59Base base) { if (isLazy()) loadLazy();if (getValorId()!=null&&!isEquals(this.ab59ByBc04codmovsai,base)) informeAlteracao(14); this.ab59ByBc04codmovsai=(Ab59) base; }

	public String getBc04valcont() { if (isLazy()) loadLazy();return this.bc04valcont; }
	public void setBc04valcont(String bc04valcont) { if (isLazy()) loadLazy();if (getValorId()!=null&&!isEquals(this.bc04valcont,bc04valcont)) informeAlteracao(15); this.bc04valcont=bc04valcont; }

	public Integer getBc04valpi() { if (isLazy()) loadLazy();return this.bc04valpi; }
	public void setBc04valpi(Integer bc04valpi) { if (isLazy()) loadLazy();if (getValorId()!=null&&!isEquals(this.bc04valpi,bc04valpi)) informeAlteracao(16); this.bc04valpi=bc04valpi; }

	public Integer getBc04valtam() { if (isLazy()) loadLazy();return this.bc04valtam; }
	public void setBc04valtam(Integer bc04valtam) { if (isLazy()) loadLazy();if (getValorId()!=null&&!isEquals(this.bc04valtam,bc04valtam)) informeAlteracao(17); this.bc04valtam=bc04valtam; }

	public Integer getBc04valcond() { if (isLazy()) loadLazy(); return this.bc04valcond; }
	public void setBc04valcond(Integer bc04valcond) { if (isLazy()) loadLazy();if (getValorId()!=null&&!isEquals(this.bc04valcond,bc04valcond)) informeAlteracao(18); this.bc04valcond=bc04valcond; }

	public Integer getBc04empresapi() { if (isLazy()) loadLazy();return this.bc04empresapi; }
	public void setBc04empresapi(Integer bc04empresapi) { if (isLazy()) loadLazy();if (getValorId()!=null&&!isEquals(this.bc04empresapi,bc04empresapi)) informeAlteracao(19); this.bc04empresapi=bc04empresapi; }

	public Integer getBc04dtemispi() { if (isLazy()) loadLazy();return this.bc04dtemispi; }
	public void setBc04dtemispi(Integer bc04dtemispi) { if (isLazy()) loadLazy();if (getValorId()!=null&&!isEquals(this.bc04dtemispi,bc04dtemispi)) informeAlteracao(20); this.bc04dtemispi=bc04dtemispi; }

	public Integer getBc04dtfabricpi() { if (isLazy()) loadLazy();return this.bc04dtfabricpi; }
	public void setBc04dtfabricpi(Integer bc04dtfabricpi) { if (isLazy()) loadLazy();if (getValorId()!=null&&!isEquals(this.bc04dtfabricpi,bc04dtfabricpi)) informeAlteracao(21); this.bc04dtfabricpi=bc04dtfabricpi; }

	public Integer getBc04dtvalidpi() { if (isLazy()) loadLazy();return this.bc04dtvalidpi; }
	public void setBc04dtvalidpi(Integer bc04dtvalidpi) { if (isLazy()) loadLazy();if (getValorId()!=null&&!isEquals(this.bc04dtvalidpi,bc04dtvalidpi)) informeAlteracao(22); this.bc04dtvalidpi=bc04dtvalidpi; }

	public Integer getBc04tipomppi() { if (isLazy()) loadLazy();return this.bc04tipomppi; }
	public void setBc04tipomppi(Integer bc04tipomppi) { if (isLazy()) loadLazy();if (getValorId()!=null&&!isEquals(this.bc04tipomppi,bc04tipomppi)) informeAlteracao(23); this.bc04tipomppi=bc04tipomppi; }

	public String getBc04tipompfix() { if (isLazy()) loadLazy();return this.bc04tipompfix; }
	public void setBc04tipompfix(String bc04tipompfix) { if (isLazy()) loadLazy();if (getValorId()!=null&&!isEquals(this.bc04tipompfix,bc04tipompfix)) informeAlteracao(24); this.bc04tipompfix=bc04tipompfix; }

	public Integer getBc04ccpi() { if (isLazy()) loadLazy();return this.bc04ccpi; }
	public void setBc04ccpi(Integer bc04ccpi) { if (isLazy()) loadLazy();if (getValorId()!=null&&!isEquals(this.bc04ccpi,bc04ccpi)) informeAlteracao(25); this.bc04ccpi=bc04ccpi; }

	public String getBc04ccfix() { if (isLazy()) loadLazy();return this.bc04ccfix; }
	public void setBc04ccfix(String bc04ccfix) { if (isLazy()) loadLazy();if (getValorId()!=null&&!isEquals(this.bc04ccfix,bc04ccfix)) informeAlteracao(26); this.bc04ccfix=bc04ccfix; }

	public Integer getBc04formulapi() { if (isLazy()) loadLazy();return this.bc04formulapi; }
	public void setBc04formulapi(Integer bc04formulapi) { if (isLazy()) loadLazy();if (getValorId()!=null&&!isEquals(this.bc04formulapi,bc04formulapi)) informeAlteracao(27); this.bc04formulapi=bc04formulapi; }

	public Integer getBc04formulatam() { if (isLazy()) loadLazy();return this.bc04formulatam; }
	public void setBc04formulatam(Integer bc04formulatam) { if (isLazy()) loadLazy();if (getValorId()!=null&&!isEquals(this.bc04formulatam,bc04formulatam)) informeAlteracao(28); this.bc04formulatam=bc04formulatam; }

	public Integer getBc04formulafix() { if (isLazy()) loadLazy();return this.bc04formulafix; }
	public void setBc04formulafix(Integer bc04formulafix) { if (isLazy()) loadLazy();if (getValorId()!=null&&!isEquals(this.bc04formulafix,bc04formulafix)) informeAlteracao(29); this.bc04formulafix=bc04formulafix; }

	public Integer getBc04statpi() { if (isLazy()) loadLazy();return this.bc04statpi; }
	public void setBc04statpi(Integer bc04statpi) { if (isLazy()) loadLazy();if (getValorId()!=null&&!isEquals(this.bc04statpi,bc04statpi)) informeAlteracao(30); this.bc04statpi=bc04statpi; }

	public Integer getBc04stattam() { if (isLazy()) loadLazy();return this.bc04stattam; }
	public void setBc04stattam(Integer bc04stattam) { if (isLazy()) loadLazy();if (getValorId()!=null&&!isEquals(this.bc04stattam,bc04stattam)) informeAlteracao(31); this.bc04stattam=bc04stattam; }

	public Ab54 getAb54() { if (isLazy()) loadLazy();return this.ab54; }
	public void setAb54(Ab54Base base) { if (isLazy()) loadLazy();if (getValorId()!=null&&!isEquals(this.ab54,base)) informeAlteracao(32); this.ab54=(Ab54) base; }

	public Integer getBc04localpi() { if (isLazy()) loadLazy();return this.bc04localpi; }
	public void setBc04localpi(Integer bc04localpi) { if (isLazy()) loadLazy();if (getValorId()!=null&&!isEquals(this.bc04localpi,bc04localpi)) informeAlteracao(33); this.bc04localpi=bc04localpi; }

	public Integer getBc04localtam() { if (isLazy()) loadLazy();return this.bc04localtam; }
	public void setBc04localtam(Integer bc04localtam) { if (isLazy()) loadLazy();if (getValorId()!=null&&!isEquals(this.bc04localtam,bc04localtam)) informeAlteracao(34); this.bc04localtam=bc04localtam; }

	public Ab19 getAb19() { if (isLazy()) loadLazy();return this.ab19; }
	public void setAb19(Ab19Base base) { if (isLazy()) loadLazy();if (getValorId()!=null&&!isEquals(this.ab19,base)) informeAlteracao(35); this.ab19=(Ab19) base; }

	public Integer getBc04lotepi() { if (isLazy()) loadLazy();return this.bc04lotepi; }
	public void setBc04lotepi(Integer bc04lotepi) { if (isLazy()) loadLazy();if (getValorId()!=null&&!isEquals(this.bc04lotepi,bc04lotepi)) informeAlteracao(36); this.bc04lotepi=bc04lotepi; }

	public Integer getBc04lotetam() { if (isLazy()) loadLazy();return this.bc04lotetam; }
	public void setBc04lotetam(Integer bc04lotetam) { if (isLazy()) loadLazy();if (getValorId()!=null&&!isEquals(this.bc04lotetam,bc04lotetam)) informeAlteracao(37); this.bc04lotetam=bc04lotetam; }

	public String getBc04lotefix() { if (isLazy()) loadLazy();return this.bc04lotefix; }
	public void setBc04lotefix(String bc04lotefix) { if (isLazy()) loadLazy();if (getValorId()!=null&&!isEquals(this.bc04lotefix,bc04lotefix)) informeAlteracao(38); this.bc04lotefix=bc04lotefix; }

	public Integer getBc04seriepi() { if (isLazy()) loadLazy();return this.bc04seriepi; }
	public void setBc04seriepi(Integer bc04seriepi) { if (isLazy()) loadLazy();if (getValorId()!=null&&!isEquals(this.bc04seriepi,bc04seriepi)) informeAlteracao(39); this.bc04seriepi=bc04seriepi; }

	public Integer getBc04serietam() { if (isLazy()) loadLazy();return this.bc04serietam; }
	public void setBc04serietam(Integer bc04serietam) { if (isLazy()) loadLazy();if (getValorId()!=null&&!isEquals(this.bc04serietam,bc04serietam)) informeAlteracao(40); this.bc04serietam=bc04serietam; }

	public String getBc04seriefix() { if (isLazy()) loadLazy();return this.bc04seriefix; }
	public void setBc04seriefix(String bc04seriefix) { if (isLazy()) loadLazy();if (getValorId()!=null&&!isEquals(this.bc04seriefix,bc04seriefix)) informeAlteracao(41); this.bc04seriefix=bc04seriefix; }

	public Integer getBc04etiqsampi() { if (isLazy()) loadLazy();return this.bc04etiqsampi; }
	public void setBc04etiqsampi(Integer bc04etiqsampi) { if (isLazy()) loadLazy();if (getValorId()!=null&&!isEquals(this.bc04etiqsampi,bc04etiqsampi)) informeAlteracao(42); this.bc04etiqsampi=bc04etiqsampi; }

	public Integer getBc04etiqsamtam() { if (isLazy()) loadLazy();return this.bc04etiqsamtam; }
	public void setBc04etiqsamtam(Integer bc04etiqsamtam) { if (isLazy()) loadLazy();if (getValorId()!=null&&!isEquals(this.bc04etiqsamtam,bc04etiqsamtam)) informeAlteracao(43); this.bc04etiqsamtam=bc04etiqsamtam; }

	public Integer getBc04codmppi() { if (isLazy()) loadLazy();return this.bc04codmppi; }
	public void setBc04codmppi(Integer bc04codmppi) { if (isLazy()) loadLazy();if (getValorId()!=null&&!isEquals(this.bc04codmppi,bc04codmppi)) informeAlteracao(44); this.bc04codmppi=bc04codmppi; }

	public Integer getBc04codmptam() { if (isLazy()) loadLazy();return this.bc04codmptam; }
	public void setBc04codmptam(Integer bc04codmptam) { if (isLazy()) loadLazy();if (getValorId()!=null&&!isEquals(this.bc04codmptam,bc04codmptam)) informeAlteracao(45); this.bc04codmptam=bc04codmptam; }

	public Integer getBc04tipodocpi() { if (isLazy()) loadLazy();return this.bc04tipodocpi; }
	public void setBc04tipodocpi(Integer bc04tipodocpi) { if (isLazy()) loadLazy();if (getValorId()!=null&&!isEquals(this.bc04tipodocpi,bc04tipodocpi)) informeAlteracao(46); this.bc04tipodocpi=bc04tipodocpi; }

	public Integer getBc04tipodoctam() { if (isLazy()) loadLazy();return this.bc04tipodoctam; }
	public void setBc04tipodoctam(Integer bc04tipodoctam) { if (isLazy()) loadLazy();if (getValorId()!=null&&!isEquals(this.bc04tipodoctam,bc04tipodoctam)) informeAlteracao(47); this.bc04tipodoctam=bc04tipodoctam; }

	public Integer getBc04numdocpi() { if (isLazy()) loadLazy();return this.bc04numdocpi; }
	public void setBc04numdocpi(Integer bc04numdocpi) { if (isLazy()) loadLazy();if (getValorId()!=null&&!isEquals(this.bc04numdocpi,bc04numdocpi)) informeAlteracao(48); this.bc04numdocpi=bc04numdocpi; }

	public Integer getBc04numdoctam() { if (isLazy()) loadLazy();return this.bc04numdoctam; }
	public void setBc04numdoctam(Integer bc04numdoctam) { if (isLazy()) loadLazy();if (getValorId()!=null&&!isEquals(this.bc04numdoctam,bc04numdoctam)) informeAlteracao(49); this.bc04numdoctam=bc04numdoctam; }

	public Integer getBc04entdocpi() { if (isLazy()) loadLazy();return this.bc04entdocpi; }
	public void setBc04entdocpi(Integer bc04entdocpi) { if (isLazy()) loadLazy();if (getValorId()!=null&&!isEquals(this.bc04entdocpi,bc04entdocpi)) informeAlteracao(50); this.bc04entdocpi=bc04entdocpi; }

	public Integer getBc04entdoctam() { if (isLazy()) loadLazy();return this.bc04entdoctam; }
	public void setBc04entdoctam(Integer bc04entdoctam) { if (isLazy()) loadLazy();if (getValorId()!=null&&!isEquals(this.bc04entdoctam,bc04entdoctam)) informeAlteracao(51); this.bc04entdoctam=bc04entdoctam; }

	public Integer getBc04tipopi() { if (isLazy()) loadLazy();return this.bc04tipopi; }
	public void setBc04tipopi(Integer bc04tipopi) { if (isLazy()) loadLazy();if (getValorId()!=null&&!isEquals(this.bc04tipopi,bc04tipopi)) informeAlteracao(52); this.bc04tipopi=bc04tipopi; }

	public Integer getBc04tipotam() { if (isLazy()) loadLazy();return this.bc04tipotam; }
	public void setBc04tipotam(Integer bc04tipotam) { if (isLazy()) loadLazy();if (getValorId()!=null&&!isEquals(this.bc04tipotam,bc04tipotam)) informeAlteracao(53); this.bc04tipotam=bc04tipotam; }

	public Integer getBc04numpi() { if (isLazy()) loadLazy();return this.bc04numpi; }
	public void setBc04numpi(Integer bc04numpi) { if (isLazy()) loadLazy();if (getValorId()!=null&&!isEquals(this.bc04numpi,bc04numpi)) informeAlteracao(54); this.bc04numpi=bc04numpi; }

	public Integer getBc04numtam() { if (isLazy()) loadLazy();return this.bc04numtam; }
	public void setBc04numtam(Integer bc04numtam) { if (isLazy()) loadLazy();if (getValorId()!=null&&!isEquals(this.bc04numtam,bc04numtam)) informeAlteracao(55); this.bc04numtam=bc04numtam; }

	public Integer getBc04umdpi() { if (isLazy()) loadLazy();return this.bc04umdpi; }
	public void setBc04umdpi(Integer bc04umdpi) { if (isLazy()) loadLazy();if (getValorId()!=null&&!isEquals(this.bc04umdpi,bc04umdpi)) informeAlteracao(56); this.bc04umdpi=bc04umdpi; }

	public Integer getBc04umdtam() { if (isLazy()) loadLazy();return this.bc04umdtam; }
}
