package sam.vo.sce.base;

import sam.types.EntidadeMultitec;
import sam.types.PropriedadeCustom;
import sam.vo.cadastro.Aa65;
import cadastro.Ab19;
import cadastro.Ab54;
import cadastro.Ab59;
import sam.vo.sce.Bc04;

/**
 * Classe que armazena os Campos do Bc04.
 */
public abstract class Bc04Base extends EntidadeMultitec {

   /**
    * Duplicar esta entidade de forma "lazy" (Não duplicar componentes do agregado).
    *
    * @param multitec Entidade a ser duplicada.
    */
   @Override
   public void ormDuplicarLazy(final EntidadeMultitec multitec) {

      final Bc04 bc = (Bc04) multitec;

      this.bc04id = bc.bc04id;
      this.bc04versao = bc.bc04versao;
      this.aa65 = bc.aa65;
      this.bc04codigo = bc.bc04codigo;
      this.bc04nome = bc.bc04nome;
      this.bc04txtarq = bc.bc04txtarq;
      this.bc04txtcop = bc.bc04txtcop;
      this.bc04txtqtcop = bc.bc04txtqtcop;
      this.bc04txtagrup = bc.bc04txtagrup;
      this.bc04separador = bc.bc04separador;
      this.bc04intervalo = bc.bc04intervalo;
      this.bc04horainicdia = bc.bc04horainicdia;
      this.ab59ByBc04codmovent = bc.ab59ByBc04codmovent;
      this.ab59ByBc04codmovsai = bc.ab59ByBc04codmovsai;
      this.bc04valcont = bc.bc04valcont;
      this.bc04valpi = bc.bc04valpi;
      this.bc04valtam = bc.bc04valtam;
      this.bc04valcond = bc.bc04valcond;
      this.bc04empresapi = bc.bc04empresapi;
      this.bc04dtemispi = bc.bc04dtemispi;
      this.bc04dtfabricpi = bc.bc04dtfabricpi;
      this.bc04dtvalidpi = bc.bc04dtvalidpi;
      this.bc04tipomppi = bc.bc04tipomppi;
      this.bc04tipompfix = bc.bc04tipompfix;
      this.bc04ccpi = bc.bc04ccpi;
      this.bc04ccfix = bc.bc04ccfix;
      this.bc04formulapi = bc.bc04formulapi;
      this.bc04formulatam = bc.bc04formulatam;
      this.bc04formulafix = bc.bc04formulafix;
      this.bc04statpi = bc.bc04statpi;
      this.bc04stattam = bc.bc04stattam;
      this.ab54 = bc.ab54;
      this.bc04localpi = bc.bc04localpi;
      this.bc04localtam = bc.bc04localtam;
      this.ab19 = bc.ab19;
      this.bc04lotepi = bc.bc04lotepi;
      this.bc04lotetam = bc.bc04lotetam;
      this.bc04lotefix = bc.bc04lotefix;
      this.bc04seriepi = bc.bc04seriepi;
      this.bc04serietam = bc.bc04serietam;
      this.bc04seriefix = bc.bc04seriefix;
      this.bc04etiqsampi = bc.bc04etiqsampi;
      this.bc04etiqsamtam = bc.bc04etiqsamtam;
      this.bc04codmppi = bc.bc04codmppi;
      this.bc04codmptam = bc.bc04codmptam;
      this.bc04tipodocpi = bc.bc04tipodocpi;
      this.bc04tipodoctam = bc.bc04tipodoctam;
      this.bc04numdocpi = bc.bc04numdocpi;
      this.bc04numdoctam = bc.bc04numdoctam;
      this.bc04entdocpi = bc.bc04entdocpi;
      this.bc04entdoctam = bc.bc04entdoctam;
      this.bc04tipopi = bc.bc04tipopi;
      this.bc04tipotam = bc.bc04tipotam;
      this.bc04numpi = bc.bc04numpi;
      this.bc04numtam = bc.bc04numtam;
      this.bc04umdpi = bc.bc04umdpi;
      this.bc04umdtam = bc.bc04umdtam;
      this.bc04entpi = bc.bc04entpi;
      this.bc04enttam = bc.bc04enttam;
      this.bc04unpi = bc.bc04unpi;
      this.bc04untam = bc.bc04untam;
      this.bc04vlr0pi = bc.bc04vlr0pi;
      this.bc04vlr0tam = bc.bc04vlr0tam;
      this.bc04vlr0cd = bc.bc04vlr0cd;
      this.bc04vlr1pi = bc.bc04vlr1pi;
      this.bc04vlr1tam = bc.bc04vlr1tam;
      this.bc04vlr1cd = bc.bc04vlr1cd;
      this.bc04vlr2pi = bc.bc04vlr2pi;
      this.bc04vlr2tam = bc.bc04vlr2tam;
      this.bc04vlr2cd = bc.bc04vlr2cd;
      this.bc04vlr3pi = bc.bc04vlr3pi;
      this.bc04vlr3tam = bc.bc04vlr3tam;
      this.bc04vlr3cd = bc.bc04vlr3cd;
      this.bc04vlr4pi = bc.bc04vlr4pi;
      this.bc04vlr4tam = bc.bc04vlr4tam;
      this.bc04vlr4cd = bc.bc04vlr4cd;
      this.bc04vlr5pi = bc.bc04vlr5pi;
      this.bc04vlr5tam = bc.bc04vlr5tam;
      this.bc04vlr5cd = bc.bc04vlr5cd;
      this.bc04vlr6pi = bc.bc04vlr6pi;
      this.bc04vlr6tam = bc.bc04vlr6tam;
      this.bc04vlr6cd = bc.bc04vlr6cd;
      this.bc04vlr7pi = bc.bc04vlr7pi;
      this.bc04vlr7tam = bc.bc04vlr7tam;
      this.bc04vlr7cd = bc.bc04vlr7cd;
      this.bc04vlr8pi = bc.bc04vlr8pi;
      this.bc04vlr8tam = bc.bc04vlr8tam;
      this.bc04vlr8cd = bc.bc04vlr8cd;
      this.bc04vlr9pi = bc.bc04vlr9pi;
      this.bc04vlr9tam = bc.bc04vlr9tam;
      this.bc04vlr9cd = bc.bc04vlr9cd;
      this.bc04vlr10pi = bc.bc04vlr10pi;
      this.bc04vlr10tam = bc.bc04vlr10tam;
      this.bc04vlr10cd = bc.bc04vlr10cd;
      this.bc04vlr11pi = bc.bc04vlr11pi;
      this.bc04vlr11tam = bc.bc04vlr11tam;
      this.bc04vlr11cd = bc.bc04vlr11cd;
      this.bc04vlr12pi = bc.bc04vlr12pi;
      this.bc04vlr12tam = bc.bc04vlr12tam;
      this.bc04vlr12cd = bc.bc04vlr12cd;
      this.bc04vlr13pi = bc.bc04vlr13pi;
      this.bc04vlr13tam = bc.bc04vlr13tam;
      this.bc04vlr13cd = bc.bc04vlr13cd;
      this.bc04vlr14pi = bc.bc04vlr14pi;
      this.bc04vlr14tam = bc.bc04vlr14tam;
      this.bc04vlr14cd = bc.bc04vlr14cd;
      this.bc04vlr15pi = bc.bc04vlr15pi;
      this.bc04vlr15tam = bc.bc04vlr15tam;
      this.bc04vlr15cd = bc.bc04vlr15cd;
      this.bc04vlr16pi = bc.bc04vlr16pi;
      this.bc04vlr16tam = bc.bc04vlr16tam;
      this.bc04vlr16cd = bc.bc04vlr16cd;
      this.bc04vlr17pi = bc.bc04vlr17pi;
      this.bc04vlr17tam = bc.bc04vlr17tam;
      this.bc04vlr17cd = bc.bc04vlr17cd;
      this.bc04vlr18pi = bc.bc04vlr18pi;
      this.bc04vlr18tam = bc.bc04vlr18tam;
      this.bc04vlr18cd = bc.bc04vlr18cd;
      this.bc04vlr19pi = bc.bc04vlr19pi;
      this.bc04vlr19tam = bc.bc04vlr19tam;
      this.bc04vlr19cd = bc.bc04vlr19cd;
      this.bc04vlr20pi = bc.bc04vlr20pi;
      this.bc04vlr20tam = bc.bc04vlr20tam;
      this.bc04vlr20cd = bc.bc04vlr20cd;
      this.bc04vlr21pi = bc.bc04vlr21pi;
      this.bc04vlr21tam = bc.bc04vlr21tam;
      this.bc04vlr21cd = bc.bc04vlr21cd;
      this.bc04vlr22pi = bc.bc04vlr22pi;
      this.bc04vlr22tam = bc.bc04vlr22tam;
      this.bc04vlr22cd = bc.bc04vlr22cd;
      this.bc04vlr23pi = bc.bc04vlr23pi;
      this.bc04vlr23tam = bc.bc04vlr23tam;
      this.bc04vlr23cd = bc.bc04vlr23cd;
      this.bc04vlr24pi = bc.bc04vlr24pi;
      this.bc04vlr24tam = bc.bc04vlr24tam;
      this.bc04vlr24cd = bc.bc04vlr24cd;
      this.bc04vlr25pi = bc.bc04vlr25pi;
      this.bc04vlr25tam = bc.bc04vlr25tam;
      this.bc04vlr25cd = bc.bc04vlr25cd;
      this.bc04vlr26pi = bc.bc04vlr26pi;
      this.bc04vlr26tam = bc.bc04vlr26tam;
      this.bc04vlr26cd = bc.bc04vlr26cd;
      this.bc04vlr27pi = bc.bc04vlr27pi;
      this.bc04vlr27tam = bc.bc04vlr27tam;
      this.bc04vlr27cd = bc.bc04vlr27cd;
      this.bc04vlr28pi = bc.bc04vlr28pi;
      this.bc04vlr28tam = bc.bc04vlr28tam;
      this.bc04vlr28cd = bc.bc04vlr28cd;
      this.bc04vlr29pi = bc.bc04vlr29pi;
      this.bc04vlr29tam = bc.bc04vlr29tam;
      this.bc04vlr29cd = bc.bc04vlr29cd;
      this.bc04vlr30pi = bc.bc04vlr30pi;
      this.bc04vlr30tam = bc.bc04vlr30tam;
      this.bc04vlr30cd = bc.bc04vlr30cd;
      this.bc04vlr31pi = bc.bc04vlr31pi;
      this.bc04vlr31tam = bc.bc04vlr31tam;
      this.bc04vlr31cd = bc.bc04vlr31cd;
      this.bc04vlr32pi = bc.bc04vlr32pi;
      this.bc04vlr32tam = bc.bc04vlr32tam;
      this.bc04vlr32cd = bc.bc04vlr32cd;
      this.bc04vlr33pi = bc.bc04vlr33pi;
      this.bc04vlr33tam = bc.bc04vlr33tam;
      this.bc04vlr33cd = bc.bc04vlr33cd;
      this.bc04vlr34pi = bc.bc04vlr34pi;
      this.bc04vlr34tam = bc.bc04vlr34tam;
      this.bc04vlr34cd = bc.bc04vlr34cd;
      this.bc04vlr35pi = bc.bc04vlr35pi;
      this.bc04vlr35tam = bc.bc04vlr35tam;
      this.bc04vlr35cd = bc.bc04vlr35cd;
      this.bc04vlr36pi = bc.bc04vlr36pi;
      this.bc04vlr36tam = bc.bc04vlr36tam;
      this.bc04vlr36cd = bc.bc04vlr36cd;
      this.bc04vlr37pi = bc.bc04vlr37pi;
      this.bc04vlr37tam = bc.bc04vlr37tam;
      this.bc04vlr37cd = bc.bc04vlr37cd;
      this.bc04vlr38pi = bc.bc04vlr38pi;
      this.bc04vlr38tam = bc.bc04vlr38tam;
      this.bc04vlr38cd = bc.bc04vlr38cd;
      this.bc04vlr39pi = bc.bc04vlr39pi;
      this.bc04vlr39tam = bc.bc04vlr39tam;
      this.bc04vlr39cd = bc.bc04vlr39cd;
      this.bc04vlr40pi = bc.bc04vlr40pi;
      this.bc04vlr40tam = bc.bc04vlr40tam;
      this.bc04vlr40cd = bc.bc04vlr40cd;
      this.bc04vlr41pi = bc.bc04vlr41pi;
      this.bc04vlr41tam = bc.bc04vlr41tam;
      this.bc04vlr41cd = bc.bc04vlr41cd;
      this.bc04vlr42pi = bc.bc04vlr42pi;
      this.bc04vlr42tam = bc.bc04vlr42tam;
      this.bc04vlr42cd = bc.bc04vlr42cd;
      this.bc04vlr43pi = bc.bc04vlr43pi;
      this.bc04vlr43tam = bc.bc04vlr43tam;
      this.bc04vlr43cd = bc.bc04vlr43cd;
      this.bc04vlr44pi = bc.bc04vlr44pi;
      this.bc04vlr44tam = bc.bc04vlr44tam;
      this.bc04vlr44cd = bc.bc04vlr44cd;
      this.bc04vlr45pi = bc.bc04vlr45pi;
      this.bc04vlr45tam = bc.bc04vlr45tam;
      this.bc04vlr45cd = bc.bc04vlr45cd;
      this.bc04vlr46pi = bc.bc04vlr46pi;
      this.bc04vlr46tam = bc.bc04vlr46tam;
      this.bc04vlr46cd = bc.bc04vlr46cd;
      this.bc04vlr47pi = bc.bc04vlr47pi;
      this.bc04vlr47tam = bc.bc04vlr47tam;
      this.bc04vlr47cd = bc.bc04vlr47cd;
      this.bc04vlr48pi = bc.bc04vlr48pi;
      this.bc04vlr48tam = bc.bc04vlr48tam;
      this.bc04vlr48cd = bc.bc04vlr48cd;
      this.bc04vlr49pi = bc.bc04vlr49pi;
      this.bc04vlr49tam = bc.bc04vlr49tam;
      this.bc04vlr49cd = bc.bc04vlr49cd;
      this.bc04vlr50pi = bc.bc04vlr50pi;
      this.bc04vlr50tam = bc.bc04vlr50tam;
      this.bc04vlr50cd = bc.bc04vlr50cd;
      this.bc04vlr51pi = bc.bc04vlr51pi;
      this.bc04vlr51tam = bc.bc04vlr51tam;
      this.bc04vlr51cd = bc.bc04vlr51cd;
      this.bc04vlr52pi = bc.bc04vlr52pi;
      this.bc04vlr52tam = bc.bc04vlr52tam;
      this.bc04vlr52cd = bc.bc04vlr52cd;
      this.bc04vlr53pi = bc.bc04vlr53pi;
      this.bc04vlr53tam = bc.bc04vlr53tam;
      this.bc04vlr53cd = bc.bc04vlr53cd;
      this.bc04vlr54pi = bc.bc04vlr54pi;
      this.bc04vlr54tam = bc.bc04vlr54tam;
      this.bc04vlr54cd = bc.bc04vlr54cd;
      this.bc04vlr55pi = bc.bc04vlr55pi;
      this.bc04vlr55tam = bc.bc04vlr55tam;
      this.bc04vlr55cd = bc.bc04vlr55cd;
      this.bc04vlr56pi = bc.bc04vlr56pi;
      this.bc04vlr56tam = bc.bc04vlr56tam;
      this.bc04vlr56cd = bc.bc04vlr56cd;
      this.bc04vlr57pi = bc.bc04vlr57pi;
      this.bc04vlr57tam = bc.bc04vlr57tam;
      this.bc04vlr57cd = bc.bc04vlr57cd;
      this.bc04vlr58pi = bc.bc04vlr58pi;
      this.bc04vlr58tam = bc.bc04vlr58tam;
      this.bc04vlr58cd = bc.bc04vlr58cd;
      this.bc04vlr59pi = bc.bc04vlr59pi;
      this.bc04vlr59tam = bc.bc04vlr59tam;
      this.bc04vlr59cd = bc.bc04vlr59cd;
      this.bc04vlr60pi = bc.bc04vlr60pi;
      this.bc04vlr60tam = bc.bc04vlr60tam;
      this.bc04vlr60cd = bc.bc04vlr60cd;
      this.bc04vlr61pi = bc.bc04vlr61pi;
      this.bc04vlr61tam = bc.bc04vlr61tam;
      this.bc04vlr61cd = bc.bc04vlr61cd;
      this.bc04vlr62pi = bc.bc04vlr62pi;
      this.bc04vlr62tam = bc.bc04vlr62tam;
      this.bc04vlr62cd = bc.bc04vlr62cd;
      this.bc04vlr63pi = bc.bc04vlr63pi;
      this.bc04vlr63tam = bc.bc04vlr63tam;
      this.bc04vlr63cd = bc.bc04vlr63cd;
      this.bc04vlr64pi = bc.bc04vlr64pi;
      this.bc04vlr64tam = bc.bc04vlr64tam;
      this.bc04vlr64cd = bc.bc04vlr64cd;
      this.bc04vlr65pi = bc.bc04vlr65pi;
      this.bc04vlr65tam = bc.bc04vlr65tam;
      this.bc04vlr65cd = bc.bc04vlr65cd;
      this.bc04vlr66pi = bc.bc04vlr66pi;
      this.bc04vlr66tam = bc.bc04vlr66tam;
      this.bc04vlr66cd = bc.bc04vlr66cd;
      this.bc04vlr67pi = bc.bc04vlr67pi;
      this.bc04vlr67tam = bc.bc04vlr67tam;
      this.bc04vlr67cd = bc.bc04vlr67cd;
      this.bc04vlr68pi = bc.bc04vlr68pi;
      this.bc04vlr68tam = bc.bc04vlr68tam;
      this.bc04vlr68cd = bc.bc04vlr68cd;
      this.bc04vlr69pi = bc.bc04vlr69pi;
      this.bc04vlr69tam = bc.bc04vlr69tam;
      this.bc04vlr69cd = bc.bc04vlr69cd;
      this.bc04vlr70pi = bc.bc04vlr70pi;
      this.bc04vlr70tam = bc.bc04vlr70tam;
      this.bc04vlr70cd = bc.bc04vlr70cd;
      this.bc04vlr71pi = bc.bc04vlr71pi;
      this.bc04vlr71tam = bc.bc04vlr71tam;
      this.bc04vlr71cd = bc.bc04vlr71cd;
      this.bc04vlr72pi = bc.bc04vlr72pi;
      this.bc04vlr72tam = bc.bc04vlr72tam;
      this.bc04vlr72cd = bc.bc04vlr72cd;
      this.bc04vlr73pi = bc.bc04vlr73pi;
      this.bc04vlr73tam = bc.bc04vlr73tam;
      this.bc04vlr73cd = bc.bc04vlr73cd;
      this.bc04vlr74pi = bc.bc04vlr74pi;
      this.bc04vlr74tam = bc.bc04vlr74tam;
      this.bc04vlr74cd = bc.bc04vlr74cd;
      this.bc04vlr75pi = bc.bc04vlr75pi;
      this.bc04vlr75tam = bc.bc04vlr75tam;
      this.bc04vlr75cd = bc.bc04vlr75cd;
      this.bc04vlr76pi = bc.bc04vlr76pi;
      this.bc04vlr76tam = bc.bc04vlr76tam;
      this.bc04vlr76cd = bc.bc04vlr76cd;
      this.bc04vlr77pi = bc.bc04vlr77pi;
      this.bc04vlr77tam = bc.bc04vlr77tam;
      this.bc04vlr77cd = bc.bc04vlr77cd;
      this.bc04vlr78pi = bc.bc04vlr78pi;
      this.bc04vlr78tam = bc.bc04vlr78tam;
      this.bc04vlr78cd = bc.bc04vlr78cd;
      this.bc04vlr79pi = bc.bc04vlr79pi;
      this.bc04vlr79tam = bc.bc04vlr79tam;
      this.bc04vlr79cd = bc.bc04vlr79cd;
      this.bc04vlr80pi = bc.bc04vlr80pi;
      this.bc04vlr80tam = bc.bc04vlr80tam;
      this.bc04vlr80cd = bc.bc04vlr80cd;
      this.bc04vlr81pi = bc.bc04vlr81pi;
      this.bc04vlr81tam = bc.bc04vlr81tam;
      this.bc04vlr81cd = bc.bc04vlr81cd;
      this.bc04vlr82pi = bc.bc04vlr82pi;
      this.bc04vlr82tam = bc.bc04vlr82tam;
      this.bc04vlr82cd = bc.bc04vlr82cd;
      this.bc04vlr83pi = bc.bc04vlr83pi;
      this.bc04vlr83tam = bc.bc04vlr83tam;
      this.bc04vlr83cd = bc.bc04vlr83cd;
      this.bc04vlr84pi = bc.bc04vlr84pi;
      this.bc04vlr84tam = bc.bc04vlr84tam;
      this.bc04vlr84cd = bc.bc04vlr84cd;
      this.bc04vlr85pi = bc.bc04vlr85pi;
      this.bc04vlr85tam = bc.bc04vlr85tam;
      this.bc04vlr85cd = bc.bc04vlr85cd;
      this.bc04vlr86pi = bc.bc04vlr86pi;
      this.bc04vlr86tam = bc.bc04vlr86tam;
      this.bc04vlr86cd = bc.bc04vlr86cd;
      this.bc04vlr87pi = bc.bc04vlr87pi;
      this.bc04vlr87tam = bc.bc04vlr87tam;
      this.bc04vlr87cd = bc.bc04vlr87cd;
      this.bc04vlr88pi = bc.bc04vlr88pi;
      this.bc04vlr88tam = bc.bc04vlr88tam;
      this.bc04vlr88cd = bc.bc04vlr88cd;
      this.bc04vlr89pi = bc.bc04vlr89pi;
      this.bc04vlr89tam = bc.bc04vlr89tam;
      this.bc04vlr89cd = bc.bc04vlr89cd;
      this.bc04vlr90pi = bc.bc04vlr90pi;
      this.bc04vlr90tam = bc.bc04vlr90tam;
      this.bc04vlr90cd = bc.bc04vlr90cd;
      this.bc04vlr91pi = bc.bc04vlr91pi;
      this.bc04vlr91tam = bc.bc04vlr91tam;
      this.bc04vlr91cd = bc.bc04vlr91cd;
      this.bc04vlr92pi = bc.bc04vlr92pi;
      this.bc04vlr92tam = bc.bc04vlr92tam;
      this.bc04vlr92cd = bc.bc04vlr92cd;
      this.bc04vlr93pi = bc.bc04vlr93pi;
      this.bc04vlr93tam = bc.bc04vlr93tam;
      this.bc04vlr93cd = bc.bc04vlr93cd;
      this.bc04vlr94pi = bc.bc04vlr94pi;
      this.bc04vlr94tam = bc.bc04vlr94tam;
      this.bc04vlr94cd = bc.bc04vlr94cd;
      this.bc04vlr95pi = bc.bc04vlr95pi;
      this.bc04vlr95tam = bc.bc04vlr95tam;
      this.bc04vlr95cd = bc.bc04vlr95cd;
      this.bc04vlr96pi = bc.bc04vlr96pi;
      this.bc04vlr96tam = bc.bc04vlr96tam;
      this.bc04vlr96cd = bc.bc04vlr96cd;
      this.bc04vlr97pi = bc.bc04vlr97pi;
      this.bc04vlr97tam = bc.bc04vlr97tam;
      this.bc04vlr97cd = bc.bc04vlr97cd;
      this.bc04vlr98pi = bc.bc04vlr98pi;
      this.bc04vlr98tam = bc.bc04vlr98tam;
      this.bc04vlr98cd = bc.bc04vlr98cd;
      this.bc04vlr99pi = bc.bc04vlr99pi;
      this.bc04vlr99tam = bc.bc04vlr99tam;
      this.bc04vlr99cd = bc.bc04vlr99cd;
      this.bc04vlr100pi = bc.bc04vlr100pi;
      this.bc04vlr100tam = bc.bc04vlr100tam;
      this.bc04vlr100cd = bc.bc04vlr100cd;
      this.bc04vlr101pi = bc.bc04vlr101pi;
      this.bc04vlr101tam = bc.bc04vlr101tam;
      this.bc04vlr101cd = bc.bc04vlr101cd;
      this.bc04vlr102pi = bc.bc04vlr102pi;
      this.bc04vlr102tam = bc.bc04vlr102tam;
      this.bc04vlr102cd = bc.bc04vlr102cd;
      this.bc04vlr103pi = bc.bc04vlr103pi;
      this.bc04vlr103tam = bc.bc04vlr103tam;
      this.bc04vlr103cd = bc.bc04vlr103cd;
      this.bc04vlr104pi = bc.bc04vlr104pi;
      this.bc04vlr104tam = bc.bc04vlr104tam;
      this.bc04vlr104cd = bc.bc04vlr104cd;
      this.bc04vlr105pi = bc.bc04vlr105pi;
      this.bc04vlr105tam = bc.bc04vlr105tam;
      this.bc04vlr105cd = bc.bc04vlr105cd;
      this.bc04vlr106pi = bc.bc04vlr106pi;
      this.bc04vlr106tam = bc.bc04vlr106tam;
      this.bc04vlr106cd = bc.bc04vlr106cd;
      this.bc04vlr107pi = bc.bc04vlr107pi;
      this.bc04vlr107tam = bc.bc04vlr107tam;
      this.bc04vlr107cd = bc.bc04vlr107cd;
      this.bc04vlr108pi = bc.bc04vlr108pi;
      this.bc04vlr108tam = bc.bc04vlr108tam;
      this.bc04vlr108cd = bc.bc04vlr108cd;
      this.bc04vlr109pi = bc.bc04vlr109pi;
      this.bc04vlr109tam = bc.bc04vlr109tam;
      this.bc04vlr109cd = bc.bc04vlr109cd;
      this.bc04vlr110pi = bc.bc04vlr110pi;
      this.bc04vlr110tam = bc.bc04vlr110tam;
      this.bc04vlr110cd = bc.bc04vlr110cd;
      this.bc04vlr111pi = bc.bc04vlr111pi;
      this.bc04vlr111tam = bc.bc04vlr111tam;
      this.bc04vlr111cd = bc.bc04vlr111cd;
      this.bc04vlr112pi = bc.bc04vlr112pi;
      this.bc04vlr112tam = bc.bc04vlr112tam;
      this.bc04vlr112cd = bc.bc04vlr112cd;
      this.bc04vlr113pi = bc.bc04vlr113pi;
      this.bc04vlr113tam = bc.bc04vlr113tam;
      this.bc04vlr113cd = bc.bc04vlr113cd;
      this.bc04vlr114pi = bc.bc04vlr114pi;
      this.bc04vlr114tam = bc.bc04vlr114tam;
      this.bc04vlr114cd = bc.bc04vlr114cd;
      this.bc04vlr115pi = bc.bc04vlr115pi;
      this.bc04vlr115tam = bc.bc04vlr115tam;
      this.bc04vlr115cd = bc.bc04vlr115cd;
      this.bc04vlr116pi = bc.bc04vlr116pi;
      this.bc04vlr116tam = bc.bc04vlr116tam;
      this.bc04vlr116cd = bc.bc04vlr116cd;
      this.bc04vlr117pi = bc.bc04vlr117pi;
      this.bc04vlr117tam = bc.bc04vlr117tam;
      this.bc04vlr117cd = bc.bc04vlr117cd;
      this.bc04vlr118pi = bc.bc04vlr118pi;
      this.bc04vlr118tam = bc.bc04vlr118tam;
      this.bc04vlr118cd = bc.bc04vlr118cd;
      this.bc04vlr119pi = bc.bc04vlr119pi;
      this.bc04vlr119tam = bc.bc04vlr119tam;
      this.bc04vlr119cd = bc.bc04vlr119cd;
      this.bc04vlr120pi = bc.bc04vlr120pi;
      this.bc04vlr120tam = bc.bc04vlr120tam;
      this.bc04vlr120cd = bc.bc04vlr120cd;
      this.bc04vlr121pi = bc.bc04vlr121pi;
      this.bc04vlr121tam = bc.bc04vlr121tam;
      this.bc04vlr121cd = bc.bc04vlr121cd;
      this.bc04vlr122pi = bc.bc04vlr122pi;
      this.bc04vlr122tam = bc.bc04vlr122tam;
      this.bc04vlr122cd = bc.bc04vlr122cd;
      this.bc04vlr123pi = bc.bc04vlr123pi;
      this.bc04vlr123tam = bc.bc04vlr123tam;
      this.bc04vlr123cd = bc.bc04vlr123cd;
      this.bc04vlr124pi = bc.bc04vlr124pi;
      this.bc04vlr124tam = bc.bc04vlr124tam;
      this.bc04vlr124cd = bc.bc04vlr124cd;
      this.bc04vlr125pi = bc.bc04vlr125pi;
      this.bc04vlr125tam = bc.bc04vlr125tam;
      this.bc04vlr125cd = bc.bc04vlr125cd;
      this.bc04vlr126pi = bc.bc04vlr126pi;
      this.bc04vlr126tam = bc.bc04vlr126tam;
      this.bc04vlr126cd = bc.bc04vlr126cd;
      this.bc04vlr127pi = bc.bc04vlr127pi;
      this.bc04vlr127tam = bc.bc04vlr127tam;
      this.bc04vlr127cd = bc.bc04vlr127cd;
      this.bc04vlr128pi = bc.bc04vlr128pi;
      this.bc04vlr128tam = bc.bc04vlr128tam;
      this.bc04vlr128cd = bc.bc04vlr128cd;
      this.bc04vlr129pi = bc.bc04vlr129pi;
      this.bc04vlr129tam = bc.bc04vlr129tam;
      this.bc04vlr129cd = bc.bc04vlr129cd;
      this.bc04du = bc.bc04du;
      this.bc04nv = bc.bc04nv;

      // Atribuindo campos customizados.
      final PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());

      if (customFields != null) {

         for (int i = 0; i < customFields.length; i++) {
            this.setCustomFieldValue(customFields[i].getNome(), this.getCustomFieldValue(customFields[i].getNome()), false);
         }

      }
   }

   /**
    * ID utilizado para OrmLiteDAO
    */
   protected java.lang.Long bc04id;

   protected java.lang.Integer bc04versao;

   protected Aa65 aa65;

   /**
    * Codigo da Tabela
    */
   protected java.lang.String bc04codigo;

   /**
    * Nome da Tabela
    */
   protected java.lang.String bc04nome;

   /**
    * Nome do arquivo texto gerado
    */
   protected java.lang.String bc04txtarq;

   /**
    * Comando de copia do arquivo (com parametros padronizados) - Pode ficar em branco
    */
   protected java.lang.String bc04txtcop;

   /**
    * Quantidade de repetições de Arquivo Texto a ser gerado (configurado com TXTCOP)
    */
   protected java.lang.Integer bc04txtqtcop;

   /**
    * Quantidade de leituras agrupadas para gerar o arquivo
    */
   protected java.lang.Integer bc04txtagrup;

   /**
    * Campo com o separador dentro do arquiv texto recebido
    */
   protected java.lang.String bc04separador;

   /**
    * intervalo de processamento em segundos
    */
   protected java.lang.Integer bc04intervalo;

   /**
    * Hora limite de acesso do interface BC04 no dia
    */
   protected java.sql.Time bc04horainicdia;

   /**
    * Tipo de Movimento de Entrada
    */
   protected Ab59 ab59ByBc04codmovent;

   /**
    * Tipo de Movimento de Saida
    */
   protected Ab59 ab59ByBc04codmovsai;

   /**
    * Conteudo Padrao do Campo TipoProcesso
    */
   protected java.lang.String bc04valcont;

   /**
    * Posicao do Campo TipoProcesso
    */
   protected java.lang.Integer bc04valpi;

   /**
    * Tamanho do Campo TipoProcesso
    */
   protected java.lang.Integer bc04valtam;

   /**
    * Condicao com o Campo0 TipoEmpresa que deve ser atendida
    */
   protected java.lang.Integer bc04valcond;

   /**
    * Posicao do Campo EmpresaId
    */
   protected java.lang.Integer bc04empresapi;

   /**
    * Posicao do Campo DataEmissao
    */
   protected java.lang.Integer bc04dtemispi;

   /**
    * Posicao do Campo DataFabricao
    */
   protected java.lang.Integer bc04dtfabricpi;

   /**
    * Posicao do Campo DataValidade
    */
   protected java.lang.Integer bc04dtvalidpi;

   /**
    * Posicao do Campo CodigoMPId
    */
   protected java.lang.Integer bc04tipomppi;

   /**
    * Valor fixo utilizado para TipoMPId
    */
   protected java.lang.String bc04tipompfix;

   /**
    * Posicao do Campo CentroCustoId
    */
   protected java.lang.Integer bc04ccpi;

   /**
    * Valor fixo utilizado para CentroCusto
    */
   protected java.lang.String bc04ccfix;

   /**
    * Posicao do Campo FormulaId
    */
   protected java.lang.Integer bc04formulapi;

   /**
    * Tamnho do Campo FormulaId
    */
   protected java.lang.Integer bc04formulatam;

   /**
    * Formula fixa
    */
   protected java.lang.Integer bc04formulafix;

   /**
    * Posicao do Campo StatusId
    */
   protected java.lang.Integer bc04statpi;

   /**
    * Tamanho do Campo StatusId
    */
   protected java.lang.Integer bc04stattam;

   /**
    * Status ao Integrar Baixa de Materia-Prima
    */
   protected Ab54 ab54;

   /**
    * Posicao do Campo LocalId
    */
   protected java.lang.Integer bc04localpi;

   /**
    * Tamanho do Campo LocalId
    */
   protected java.lang.Integer bc04localtam;

   /**
    * Local associado a baixa
    */
   protected Ab19 ab19;

   /**
    * Posicao do Campo CodidoLoteInsumo
    */
   protected java.lang.Integer bc04lotepi;

   /**
    * Tamanho do Campo CodidoLoteInsumo
    */
   protected java.lang.Integer bc04lotetam;

   /**
    * Valor fixo utilzado para CodidoLoteInsumo
    */
   protected java.lang.String bc04lotefix;

   /**
    * Posicao do Campo LacreInsumo
    */
   protected java.lang.Integer bc04seriepi;

   /**
    * Tamanho do Campo LacreInsumo
    */
   protected java.lang.Integer bc04serietam;

   /**
    * Valor fixo utilizado para LacreInsumo
    */
   protected java.lang.String bc04seriefix;

   /**
    * Posicao do Campo CodigoEtiquetaAmostra
    */
   protected java.lang.Integer bc04etiqsampi;

   /**
    * Tamanho do Campo CodigoEtiquetaAmostra
    */
   protected java.lang.Integer bc04etiqsamtam;

   /**
    * Posicao do Campo CodigoMP
    */
   protected java.lang.Integer bc04codmppi;

   /**
    * Tamanho do Campo CodigoMP
    */
   protected java.lang.Integer bc04codmptam;

   /**
    * Posicao do Campo TipoDocumento
    */
   protected java.lang.Integer bc04tipodocpi;

   /**
    * Tamanho do Campo TipoDocumento
    */
   protected java.lang.Integer bc04tipodoctam;

   /**
    * Posicao do Campo NumeroDocumento
    */
   protected java.lang.Integer bc04numdocpi;

   /**
    * Tamnho do Campo NumeroDocumento
    */
   protected java.lang.Integer bc04numdoctam;

   /**
    * Posicao do Campo EntradaDocumento
    */
   protected java.lang.Integer bc04entdocpi;

   /**
    * Tamanho do Campo EntradaDocumento
    */
   protected java.lang.Integer bc04entdoctam;

   /**
    * Posicao do Campo TipoPlano
    */
   protected java.lang.Integer bc04tipopi;

   /**
    * Tamanho do Campo TipoPlano
    */
   protected java.lang.Integer bc04tipotam;

   /**
    * Posicao do Campo NroPlano
    */
   protected java.lang.Integer bc04numpi;

   /**
    * Tamanho do Campo NroPlano
    */
   protected java.lang.Integer bc04numtam;

   /**
    * Posicao do Campo UmdCalcId
    */
   protected java.lang.Integer bc04umdpi;

   /**
    * Tamanho do Campo UmdCalcId
    */
   protected java.lang.Integer bc04umdtam;

   /**
    * Posicao do Campo TipoEntrada
    */
   protected java.lang.Integer bc04entpi;

   /**
    * Tamnho do Campo NroPlano
    */
   protected java.lang.Integer bc04enttam;

   /**
    * Posicao do Campo ItemNotaFiscal
    */
   protected java.lang.Integer bc04unpi;

   /**
    * Tamanho do Campo ItemNotaFiscal
    */
   protected java.lang.Integer bc04untam;

   /**
    * Posicao do Campo QuantidadePrevista
    */
   protected java.lang.Integer bc04vlr0pi;

   /**
    * Tamanho do Campo QuantidadePrevista
    */
   protected java.lang.Integer bc04vlr0tam;

   /**
    * Casas Decimais do Campo QuantidadePrevista
    */
   protected java.lang.Integer bc04vlr0cd;

   /**
    * Posicao do Campo QuantidadeConsumida
    */
   protected java.lang.Integer bc04vlr1pi;

   /**
    * Tamanho do Campo QuantidadeConsumida
    */
   protected java.lang.Integer bc04vlr1tam;

   /**
    * Casa Decimais do Campo QuantidadeConsumida
    */
   protected java.lang.Integer bc04vlr1cd;

   /**
    * Posicao do Campo Preco1
    */
   protected java.lang.Integer bc04vlr2pi;

   /**
    * Tamanho do Campo Preco1
    */
   protected java.lang.Integer bc04vlr2tam;

   /**
    * Casas Demicais do Campo Preco1
    */
   protected java.lang.Integer bc04vlr2cd;

   /**
    * Posicao do Campo Preco2
    */
   protected java.lang.Integer bc04vlr3pi;

   /**
    * Tamanho do Campo Preco2
    */
   protected java.lang.Integer bc04vlr3tam;

   /**
    * Casa Decimais do Campo Preco2
    */
   protected java.lang.Integer bc04vlr3cd;

   /**
    * Posicao do Campo Quantidade3
    */
   protected java.lang.Integer bc04vlr4pi;

   /**
    * Tamanho do Campo Quantidade3
    */
   protected java.lang.Integer bc04vlr4tam;

   /**
    * Casas Decimais do Campo Quantidade3
    */
   protected java.lang.Integer bc04vlr4cd;

   /**
    * Posicao do Campo Quantidade4
    */
   protected java.lang.Integer bc04vlr5pi;

   /**
    * Tamanho do Campo Quantidade4
    */
   protected java.lang.Integer bc04vlr5tam;

   /**
    * Casas Decimais do Campo Quantidade4
    */
   protected java.lang.Integer bc04vlr5cd;

   /**
    * Posicao do Campo Quantidade5
    */
   protected java.lang.Integer bc04vlr6pi;

   /**
    * Tamanho do Campo Quantidade5
    */
   protected java.lang.Integer bc04vlr6tam;

   /**
    * Casas Decimais do Campo Quantidade5
    */
   protected java.lang.Integer bc04vlr6cd;

   /**
    * Posicao do Campo DoubleCampo0
    */
   protected java.lang.Integer bc04vlr7pi;

   /**
    * Tamanho do Campo DoubleCampo0
    */
   protected java.lang.Integer bc04vlr7tam;

   /**
    * Casas Decimais do Campo DoubleCampo0
    */
   protected java.lang.Integer bc04vlr7cd;

   /**
    * Posicao do Campo DoubleCampo1
    */
   protected java.lang.Integer bc04vlr8pi;

   /**
    * Tamanho do Campo DoubleCampo1
    */
   protected java.lang.Integer bc04vlr8tam;

   /**
    * Casas Decimais do Campo DoubleCampo1
    */
   protected java.lang.Integer bc04vlr8cd;

   /**
    * Posicao do Campo DoubleCampo2
    */
   protected java.lang.Integer bc04vlr9pi;

   /**
    * Tamanho do Campo DoubleCampo2
    */
   protected java.lang.Integer bc04vlr9tam;

   /**
    * Casas Decimais do Campo DoubleCampo2
    */
   protected java.lang.Integer bc04vlr9cd;

   /**
    * Posicao do Campo DoubleCampo3
    */
   protected java.lang.Integer bc04vlr10pi;

   /**
    * Tamanho do Campo DoubleCampo3
    */
   protected java.lang.Integer bc04vlr10tam;

   /**
    * Casas Decimais do Campo DoubleCampo3
    */
   protected java.lang.Integer bc04vlr10cd;

   /**
    * Posicao do Campo DoubleCampo4
    */
   protected java.lang.Integer bc04vlr11pi;

   /**
    * Tamanho do Campo DoubleCampo4
    */
   protected java.lang.Integer bc04vlr11tam;

   /**
    * Casas Decimais do Campo DoubleCampo4
    */
   protected java.lang.Integer bc04vlr11cd;

   /**
    * Posicao do Campo DoubleCampo5
    */
   protected java.lang.Integer bc04vlr12pi;

   /**
    * Tamanho do Campo DoubleCampo5
    */
   protected java.lang.Integer bc04vlr12tam;

   /**
    * Casas Decimais do Campo DoubleCampo5
    */
   protected java.lang.Integer bc04vlr12cd;

   /**
    * Posicao do Campo DoubleCampo6
    */
   protected java.lang.Integer bc04vlr13pi;

   /**
    * Tamanho do Campo DoubleCampo6
    */
   protected java.lang.Integer bc04vlr13tam;

   /**
    * Casas Decimais do Campo DoubleCampo6
    */
   protected java.lang.Integer bc04vlr13cd;

   /**
    * Posicao do Campo DoubleCampo7
    */
   protected java.lang.Integer bc04vlr14pi;

   /**
    * Tamanho do Campo DoubleCampo7
    */
   protected java.lang.Integer bc04vlr14tam;

   /**
    * Casas Decimais do Campo DoubleCampo7
    */
   protected java.lang.Integer bc04vlr14cd;

   /**
    * Posicao do Campo DoubleCampo8
    */
   protected java.lang.Integer bc04vlr15pi;

   /**
    * Tamanho do Campo DoubleCampo8
    */
   protected java.lang.Integer bc04vlr15tam;

   /**
    * Casas Decimais do Campo DoubleCampo8
    */
   protected java.lang.Integer bc04vlr15cd;

   /**
    * Posicao do Campo DoubleCampo9
    */
   protected java.lang.Integer bc04vlr16pi;

   /**
    * Tamanho do Campo DoubleCampo9
    */
   protected java.lang.Integer bc04vlr16tam;

   /**
    * Casas Decimais do Campo DoubleCampo9
    */
   protected java.lang.Integer bc04vlr16cd;

   /**
    * Posicao do Campo DoubleCampo10
    */
   protected java.lang.Integer bc04vlr17pi;

   /**
    * Tamanho do Campo DoubleCampo10
    */
   protected java.lang.Integer bc04vlr17tam;

   /**
    * Casas Decimais do Campo DoubleCampo10
    */
   protected java.lang.Integer bc04vlr17cd;

   /**
    * Posicao do Campo DoubleCampo11
    */
   protected java.lang.Integer bc04vlr18pi;

   /**
    * Tamanho do Campo DoubleCampo11
    */
   protected java.lang.Integer bc04vlr18tam;

   /**
    * Casas Decimais do Campo DoubleCampo11
    */
   protected java.lang.Integer bc04vlr18cd;

   /**
    * Posicao do Campo DoubleCampo12
    */
   protected java.lang.Integer bc04vlr19pi;

   /**
    * Tamanho do Campo DoubleCampo12
    */
   protected java.lang.Integer bc04vlr19tam;

   /**
    * Casas Decimais do Campo DoubleCampo12
    */
   protected java.lang.Integer bc04vlr19cd;

   /**
    * Posicao do Campo DoubleCampo13
    */
   protected java.lang.Integer bc04vlr20pi;

   /**
    * Tamanho do Campo DoubleCampo13
    */
   protected java.lang.Integer bc04vlr20tam;

   /**
    * Casas Decimais do Campo DoubleCampo13
    */
   protected java.lang.Integer bc04vlr20cd;

   /**
    * Posicao do Campo DoubleCampo14
    */
   protected java.lang.Integer bc04vlr21pi;

}
