package sam.vo.sce.base;

import java.sql.Time;

import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.types.EntidadeMultitec;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.vo.cadastro.Aa65;
import cadastro.Ab19;
import cadastro.Ab54;
import cadastro.Ab59;

/**
 * Classe VO Bc04Base
 */
public abstract class Bc04Base extends EntidadeMultitec  {

	//atributos
	/**
	 * ID
	 */
	protected Long bc04id;
	/**
	 * Versão
	 */
	protected Integer bc04versao;
	/**
	 * Empresa
	 * [Relacionamento]
	 */
	protected Aa65 aa65;
	/**
	 * Código
	 */
	protected String bc04codigo;
	/**
	 * Description
	 */
	protected String bc04nome;
	/**
	 * Nome do arquivo
	 */
	protected String bc04txtarq;
	/**
	 * Nome do arquivo de cópia
	 */
	protected String bc04txtcop;
	/**
	 * Qtd. de arquivos
	 */
	protected Integer bc04txtqtcop;
	/**
	 * Tamanho em Mb
	 */
	protected Integer bc04txtagrup;
	/**
	 * Separador
	 */
	protected String bc04separador;
	/**
	 * Intervalo em horas
	 */
	protected Integer bc04intervalo;
	/**
	 * Hora início do dia
	 */
	protected Time bc04horainicdia;
	/**
	 * TRC:Código Movimentação Entrada
	 * [Relacionamento]
	 */
	protected Ab59 ab59ByBc04codmovent;
	/**
	 * TRC:Código Movimentação Saída
	 * [Relacionamento]
	 */
	protected Ab59 ab59ByBc04codmovsai;
	/**
	 * TRC:Valor Conteúdo
	 */
	protected String bc04valcont;
	/**
	 * TRC:Valor Posição Inicial
	 */
	protected Integer bc04valpi;
	/**
	 * TRC:Valor Tamanho
	 */
	protected Integer bc04valtam;
	/**
	 * TRC:Valor Condição
	 */
	protected Integer bc04valcond;
	/**
	 * TRC:Empresa Posição Inicial
	 */
	protected Integer bc04empresapi;
	/**
	 * TRC:Dt. Emissão Posição Inicial
	 */
	protected Integer bc04dtemispi;
	/**
	 * TRC:Dt. Fabricação Posição Inicial
	 */
	protected Integer bc04dtfabricpi;
	/**
	 * TRC:Dt. Validade Posição Inicial
	 */
	protected Integer bc04dtvalidpi;
	/**
	 * TRC:Tipo Movim. Posição Inicial
	 */
	protected Integer bc04tipomppi;
	/**
	 * TRC:Tipo Movim. Valor Fixo/Condição
	 */
	protected String bc04tipompfix;
	/**
	 * TRC:Centro de Custo Posição Inicial
	 */
	protected Integer bc04ccpi;
	/**
	 * TRC:Centro de Custo Valor Fixo/Condição
	 */
	protected String bc04ccfix;
	/**
	 * TRC:Fórmula Posição Inicial
	 */
	protected Integer bc04formulapi;
	/**
	 * TRC:Fórmula Tamanho
	 */
	protected Integer bc04formulatam;
	/**
	 * TRC:Fórmula Valor Fixo
	 */
	protected Integer bc04formulafix;
	/**
	 * TRC:Status Posição Inicial
	 */
	protected Integer bc04statpi;
	/**
	 * TRC:Status Tamanho
	 */
	protected Integer bc04stattam;
	/**
	 * TRC:Status Valor Fixo
	 * [Relacionamento]
	 */
	protected Ab54 ab54;
	/**
	 * TRC:Local Posição Inicial
	 */
	protected Integer bc04localpi;
	/**
	 * TRC:Local Tamanho
	 */
	protected Integer bc04localtam;
	/**
	 * TRC:Local Valor Fixo
	 * [Relacionamento]
	 */
	protected Ab19 ab19;
	/**
	 * TRC:Lote Posição Inicial
	 */
	protected Integer bc04lotepi;
	/**
	 * TRC:Lote Tamanho
	 */
	protected Integer bc04lotetam;
	/**
	 * TRC:Lote Valor Fixo/Condição
	 */
	protected String bc04lotefix;
	/**
	 * TRC:Série Posição Inicial
	 */
	protected Integer bc04seriepi;
	/**
	 * TRC:Série Tamanho
	 */
	protected Integer bc04serietam;
	/**
	 * TRC:Série Valor Fixo/Condição
	 */
	protected String bc04seriefix;
	/**
	 * TRC:Etiq. Sample Posição Inicial
	 */
	protected Integer bc04etiqsampi;
	/**
	 * TRC:Etiq. Sample Tamanho
	 */
	protected Integer bc04etiqsamtam;
	/**
	 * TRC:Cód. Material do Pedido Pos.Ini
	 */
	protected Integer bc04codmppi;
	/**
	 * TRC:Cód. Material do Pedido Tam.
	 */
	protected Integer bc04codmptam;
	/**
	 * TRC:Tp. Doc. Vínc. Posição Inicial
	 */
	protected Integer bc04tipodocpi;
	/**
	 * TRC:Tp. Doc. Vínc. Tamanho
	 */
	protected Integer bc04tipodoctam;
	/**
	 * TRC:Doc. Vínc. Posição Inicial
	 */
	protected Integer bc04numdocpi;
	/**
	 * TRC:Doc. Vínc. Tamanho
	 */
	protected Integer bc04numdoctam;
	/**
	 * TRC:Item. Doc. Vínc. Posição Inicial
	 */
	protected Integer bc04entdocpi;
	/**
	 * TRC:Item. Doc. Vínc. Tamanho
	 */
	protected Integer bc04entdoctam;
	/**
	 * TRC:Tipo Pedido Posição Inicial
	 */
	protected Integer bc04tipopi;
	/**
	 * TRC:Tipo Pedido Tamanho
	 */
	protected Integer bc04tipotam;
	/**
	 * TRC:Num. Pedido Posição Inicial
	 */
	protected Integer bc04numpi;
	/**
	 * TRC:Num. Pedido Tamanho
	 */
	protected Integer bc04numtam;
	/**
	 * TRC:UN Pedido Posição Inicial
	 */
	protected Integer bc04umdpi;
	/**
	 * TRC:UN Pedido Tamanho
	 */
	protected Integer bc04umdtam;
	/**
	 * TRC:Item. Pedido Posição Inicial
	 */
	protected Integer bc04entpi;
	/**
	 * TRC:Item. Pedido Tamanho
	 */
	protected Integer bc04enttam;
	/**
	 * TRC:Un. Entrada Posição Inicial
	 */
	protected Integer bc04unpi;
	/**
	 * TRC:Un. Entrada Tamanho
	 */
	protected Integer bc04untam;
	/**
	 * TRC:Variação 0 Posição Inicial
	 */
	protected Integer bc04vlr0pi;
	/**
	 * TRC:Variação 0 Tamanho
	 */
	protected Integer bc04vlr0tam;
	/**
	 * cód.TRC:Variação 0 Tamanho
	 */
	protected Integer bc04vlr0cd;
	/**
	 * TRC:Variação 1 Posição Inicial
	 */
	protected Integer bc04vlr1pi;
	/**
	 * TRC:Variação 1 Tamanho
	 */
	protected Integer bc04vlr1tam;
	/**
	 * cód.TRC:Variação 1 Tamanho
	 */
	protected Integer bc04vlr1cd;
	/**
	 * TRC:Variação 2 Posição Inicial
	 */
	protected Integer bc04vlr2pi;
	/**
	 * TRC:Variação 2 Tamanho
	 */
	protected Integer bc04vlr2tam;
	/**
	 * cód.TRC:Variação 2 Tamanho
	 */
	protected Integer bc04vlr2cd;
	/**
	 * TRC:Variação 3 Posição Inicial
	 */
	protected Integer bc04vlr3pi;
	/**
	 * TRC:Variação 3 Tamanho
	 */
	protected Integer bc04vlr3tam;
	/**
	 * cód.TRC:Variação 3 Tamanho
	 */
	protected Integer bc04vlr3cd;
	/**
	 * TRC:Variação 4 Posição Inicial
	 */
	protected Integer bc04vlr4pi;
	/**
	 * TRC:Variação 4 Tamanho
	 */
	protected Integer bc04vlr4tam;
	/**
	 * cód.TRC:Variação 4 Tamanho
	 */
	protected Integer bc04vlr4cd;
	/**
	 * TRC:Variação 5 Posição Inicial
	 */
	protected Integer bc04vlr5pi;
	/**
	 * TRC:Variação 5 Tamanho
	 */
	protected Integer bc04vlr5tam;
	/**
	 * cód.TRC:Variação 5 Tamanho
	 */
	protected Integer bc04vlr5cd;
	/**
	 * TRC:Variação 6 Posição Inicial
	 */
	protected Integer bc04vlr6pi;
	/**
	 * TRC:Variação 6 Tamanho
	 */
	protected Integer bc04vlr6tam;
	/**
	 * cód.TRC:Variação 6 Tamanho
	 */
	protected Integer bc04vlr6cd;
	/**
	 * TRC:Variação 7 Posição Inicial
	 */
	protected Integer bc04vlr7pi;
	/**
	 * TRC:Variação 7 Tamanho
	 */
	protected Integer bc04vlr7tam;
	/**
	 * cód.TRC:Variação 7 Tamanho
	 */
	protected Integer bc04vlr7cd;
	/**
	 * TRC:Variação 8 Posição Inicial
	 */
	protected Integer bc04vlr8pi;
	/**
	 * TRC:Variação 8 Tamanho
	 */
	protected Integer bc04vlr8tam;
	/**
	 * cód.TRC:Variação 8 Tamanho
	 */
	protected Integer bc04vlr8cd;
	/**
	 * TRC:Variação 9 Posição Inicial
	 */
	protected Integer bc04vlr9pi;
	/**
	 * TRC:Variação 9 Tamanho
	 */
	protected Integer bc04vlr9tam;
	/**
	 * cód.TRC:Variação 9 Tamanho
	 */
	protected Integer bc04vlr9cd;
	/**
	 * TRC:Variação 10 Posição Inicial
	 */
	protected Integer bc04vlr10pi;
	/**
	 * TRC:Variação 10 Tamanho
	 */
	protected Integer bc04vlr10tam;
	/**
	 * cód.TRC:Variação 10 Tamanho
	 */
	protected Integer bc04vlr10cd;
	/**
	 * TRC:Variação 11 Posição Inicial
	 */
	protected Integer bc04vlr11pi;
	/**
	 * TRC:Variação 11 Tamanho
	 */
	protected Integer bc04vlr11tam;
	/**
	 * cód.TRC:Variação 11 Tamanho
	 */
	protected Integer bc04vlr11cd;
	/**
	 * TRC:Variação 12 Posição Inicial
	 */
	protected Integer bc04vlr12pi;
	/**
	 * TRC:Variação 12 Tamanho
	 */
	protected Integer bc04vlr12tam;
	/**
	 * cód.TRC:Variação 12 Tamanho
	 */
	protected Integer bc04vlr12cd;
	/**
	 * TRC:Variação 13 Posição Inicial
	 */
	protected Integer bc04vlr13pi;
	/**
	 * TRC:Variação 13 Tamanho
	 */
	protected Integer bc04vlr13tam;
	/**
	 * cód.TRC:Variação 13 Tamanho
	 */
	protected Integer bc04vlr13cd;
	/**
	 * TRC:Variação 14 Posição Inicial
	 */
	protected Integer bc04vlr14pi;
	/**
	 * TRC:Variação 14 Tamanho
	 */
	protected Integer bc04vlr14tam;
	/**
	 * cód.TRC:Variação 14 Tamanho
	 */
	protected Integer bc04vlr14cd;
	/**
	 * TRC:Variação 15 Posição Inicial
	 */
	protected Integer bc04vlr15pi;
	/**
	 * TRC:Variação 15 Tamanho
	 */
	protected Integer bc04vlr15tam;
	/**
	 * cód.TRC:Variação 15 Tamanho
	 */
	protected Integer bc04vlr15cd;
	/**
	 * TRC:Variação 16 Posição Inicial
	 */
	protected Integer bc04vlr16pi;
	/**
	 * TRC:Variação 16 Tamanho
	 */
	protected Integer bc04vlr16tam;
	/**
	 * cód.TRC:Variação 16 Tamanho
	 */
	protected Integer bc04vlr16cd;
	/**
	 * TRC:Variação 17 Posição Inicial
	 */
	protected Integer bc04vlr17pi;
	/**
	 * TRC:Variação 17 Tamanho
	 */
	protected Integer bc04vlr17tam;
	/**
	 * cód.TRC:Variação 17 Tamanho
	 */
	protected Integer bc04vlr17cd;
	/**
	 * TRC:Variação 18 Posição Inicial
	 */
	protected Integer bc04vlr18pi;
	/**
	 * TRC:Variação 18 Tamanho
	 */
	protected Integer bc04vlr18tam;
	/**
	 * cód.TRC:Variação 18 Tamanho
	 */
	protected Integer bc04vlr18cd;
	/**
	 * TRC:Variação 19 Posição Inicial
	 */
	protected Integer bc04vlr19pi;
	/**
	 * TRC:Variação 19 Tamanho
	 */
	protected Integer bc04vlr19tam;
	/**
	 * cód.TRC:Variação 19 Tamanho
	 */
	protected Integer bc04vlr19cd;
	/**
	 * TRC:Variação 20 Posição Inicial
	 */
	protected Integer bc04vlr20pi;
	/**
	 * TRC:Variação 20 Tamanho
	 */
	protected Integer bc04vlr20tam;
	/**
	 * cód.TRC:Variação 20 Tamanho
	 */
	protected Integer bc04vlr20cd;
	/**
	 * TRC:Variação 21 Posição Inicial
	 */
	protected Integer bc04vlr21pi;

	@Override
	public void ormQueryCreate(IResultSetControl control,int idx) throws Exception{
		bc04id = control.getLong(idx+0);
		bc04versao = control.getInteger(idx+1);
		aa65 = new Aa65(control.getLong(idx+2),true);
		bc04codigo = control.getString(idx+3);
		bc04nome = control.getString(idx+4);
		bc04txtarq = control.getString(idx+5);
		bc04txtcop = control.getString(idx+6);
		bc04txtqtcop = control.getInteger(idx+7);
		bc04txtagrup = control.getInteger(idx+8);
		bc04separador = control.getString(idx+9);
		bc04intervalo = control.getInteger(idx+10);
		bc04horainicdia = control.getTime(idx+11);
		ab59ByBc04codmovent = control.getLong(idx + 12) == null? null:new Ab59(control.getLong(idx + 12), true);
		ab59ByBc04codmovsai = control.getLong(idx + 13) == null? null:new Ab59(control.getLong(idx + 13), true);
		bc04valcont = control.getString(idx+14);
		bc04valpi = control.getInteger(idx+15);
		bc04valtam = control.getInteger(idx+16);
		bc04valcond = control.getInteger(idx+17);
		bc04empresapi = control.getInteger(idx+18);
		bc04dtemispi = control.getInteger(idx+19);
		bc04dtfabricpi = control.getInteger(idx+20);
		bc04dtvalidpi = control.getInteger(idx+21);
		bc04tipomppi = control.getInteger(idx+22);
		bc04tipompfix = control.getString(idx+23);
		bc04ccpi = control.getInteger(idx+24);
		bc04ccfix = control.getString(idx+25);
		bc04formulapi = control.getInteger(idx+26);
		bc04formulatam = control.getInteger(idx+27);
		bc04formulafix = control.getInteger(idx+28);
		bc04statpi = control.getInteger(idx+29);
		bc04stattam = control.getInteger(idx+30);
		ab54 = control.getLong(idx + 31) == null? null:new Ab54(control.getLong(idx + 31), true);
		bc04localpi = control.getInteger(idx+32);
		bc04localtam = control.getInteger(idx+33);
		ab19 = control.getLong(idx + 34) == null? null:new Ab19(control.getLong(idx + 34), true);
		bc04lotepi = control.getInteger(idx+35);
		bc04lotetam = control.getInteger(idx+36);
		bc04lotefix = control.getString(idx+37);
		bc04seriepi = control.getInteger(idx+38);
		bc04serietam = control.getInteger(idx+39);
		bc04seriefix = control.getString(idx+40);
		bc04etiqsampi = control.getInteger(idx+41);
		bc04etiqsamtam = control.getInteger(idx+42);
		bc04codmppi = control.getInteger(idx+43);
		bc04codmptam = control.getInteger(idx+44);
		bc04tipodocpi = control.getInteger(idx+45);
		bc04tipodoctam = control.getInteger(idx+46);
		bc04numdocpi = control.getInteger(idx+47);
		bc04numdoctam = control.getInteger(idx+48);
		bc04entdocpi = control.getInteger(idx+49);
		bc04entdoctam = control.getInteger(idx+50);
		bc04tipopi = control.getInteger(idx+51);
		bc04tipotam = control.getInteger(idx+52);
		bc04numpi = control.getInteger(idx+53);
		bc04numtam = control.getInteger(idx+54);
		bc04umdpi = control.getInteger(idx+55);
		bc04umdtam = control.getInteger(idx+56);
		bc04entpi = control.getInteger(idx+57);
		bc04enttam = control.getInteger(idx+58);
		bc04unpi = control.getInteger(idx+59);
		bc04untam = control.getInteger(idx+60);
		bc04vlr0pi = control.getInteger(idx+61);
		bc04vlr0tam = control.getInteger(idx+62);
		bc04vlr0cd = control.getInteger(idx+63);
		bc04vlr1pi = control.getInteger(idx+64);
		bc04vlr1tam = control.getInteger(idx+65);
		bc04vlr1cd = control.getInteger(idx+66);
		bc04vlr2pi = control.getInteger(idx+67);
		bc04vlr2tam = control.getInteger(idx+68);
		bc04vlr2cd = control.getInteger(idx+69);
		bc04vlr3pi = control.getInteger(idx+70);
		bc04vlr3tam = control.getInteger(idx+71);
		bc04vlr3cd = control.getInteger(idx+72);
		bc04vlr4pi = control.getInteger(idx+73);
		bc04vlr4tam = control.getInteger(idx+74);
		bc04vlr4cd = control.getInteger(idx+75);
		bc04vlr5pi = control.getInteger(idx+76);
		bc04vlr5tam = control.getInteger(idx+77);
		bc04vlr5cd = control.getInteger(idx+78);
		bc04vlr6pi = control.getInteger(idx+79);
		bc04vlr6tam = control.getInteger(idx+80);
		bc04vlr6cd = control.getInteger(idx+81);
		bc04vlr7pi = control.getInteger(idx+82);
		bc04vlr7tam = control.getInteger(idx+83);
		bc04vlr7cd = control.getInteger(idx+84);
		bc04vlr8pi = control.getInteger(idx+85);
		bc04vlr8tam = control.getInteger(idx+86);
		bc04vlr8cd = control.getInteger(idx+87);
		bc04vlr9pi = control.getInteger(idx+88);
		bc04vlr9tam = control.getInteger(idx+89);
		bc04vlr9cd = control.getInteger(idx+90);
		bc04vlr10pi = control.getInteger(idx+91);
		bc04vlr10tam = control.getInteger(idx+92);
		bc04vlr10cd = control.getInteger(idx+93);
		bc04vlr11pi = control.getInteger(idx+94);
		bc04vlr11tam = control.getInteger(idx+95);
		bc04vlr11cd = control.getInteger(idx+96);
		bc04vlr12pi = control.getInteger(idx+97);
		bc04vlr12tam = control.getInteger(idx+98);
		bc04vlr12cd = control.getInteger(idx+99);
		bc04vlr13pi = control.getInteger(idx+100);
		bc04vlr13tam = control.getInteger(idx+101);
		bc04vlr13cd = control.getInteger(idx+102);
		bc04vlr14pi = control.getInteger(idx+103);
		bc04vlr14tam = control.getInteger(idx+104);
		bc04vlr14cd = control.getInteger(idx+105);
		bc04vlr15pi = control.getInteger(idx+106);
		bc04vlr15tam = control.getInteger(idx+107);
		bc04vlr15cd = control.getInteger(idx+108);
		bc04vlr16pi = control.getInteger(idx+109);
		bc04vlr16tam = control.getInteger(idx+110);
		bc04vlr16cd = control.getInteger(idx+111);
		bc04vlr17pi = control.getInteger(idx+112);
		bc04vlr17tam = control.getInteger(idx+113);
		bc04vlr17cd = control.getInteger(idx+114);
		bc04vlr18pi = control.getInteger(idx+115);
		bc04vlr18tam = control.getInteger(idx+116);
		bc04vlr18cd = control.getInteger(idx+117);
		bc04vlr19pi = control.getInteger(idx+118);
		bc04vlr19tam = control.getInteger(idx+119);
		bc04vlr19cd = control.getInteger(idx+120);
		bc04vlr20pi = control.getInteger(idx+121);
		bc04vlr20tam = control.getInteger(idx+122);
		bc04vlr20cd = control.getInteger(idx+123);
		bc04vlr21pi = control.getInteger(idx+124);
		bc04vlr21tam = control.getInteger(idx+125);
		bc04vlr21cd = control.getInteger(idx+126);
		bc04vlr22pi = control.getInteger(idx+127);
		bc04vlr22tam = control.getInteger(idx+128);
		bc04vlr22cd = control.getInteger(idx+129);
		bc04vlr23pi = control.getInteger(idx+130);
		bc04vlr23tam = control.getInteger(idx+131);
		bc04vlr23cd = control.getInteger(idx+132);
		bc04vlr24pi = control.getInteger(idx+133);
		bc04vlr24tam = control.getInteger(idx+134);
		bc04vlr24cd = control.getInteger(idx+135);
		bc04vlr25pi = control.getInteger(idx+136);
		bc04vlr25tam = control.getInteger(idx+137);
		bc04vlr25cd = control.getInteger(idx+138);
		bc04vlr26pi = control.getInteger(idx+139);
		bc04vlr26tam = control.getInteger(idx+140);
		bc04vlr26cd = control.getInteger(idx+141);
		bc04vlr27pi = control.getInteger(idx+142);
		bc04vlr27tam = control.getInteger(idx+143);
		bc04vlr27cd = control.getInteger(idx+144);
		bc04vlr28pi = control.getInteger(idx+145);
		bc04vlr28tam = control.getInteger(idx+146);
		bc04vlr28cd = control.getInteger(idx+147);
		bc04vlr29pi = control.getInteger(idx+148);
		bc04vlr29tam = control.getInteger(idx+149);
		bc04vlr29cd = control.getInteger(idx+150);
		bc04vlr30pi = control.getInteger(idx+151);
		bc04vlr30tam = control.getInteger(idx+152);
		bc04vlr30cd = control.getInteger(idx+153);
		bc04vlr31pi = control.getInteger(idx+154);
		bc04vlr31tam = control.getInteger(idx+155);
		bc04vlr31cd = control.getInteger(idx+156);
		bc04vlr32pi = control.getInteger(idx+157);
		bc04vlr32tam = control.getInteger(idx+158);
		bc04vlr32cd = control.getInteger(idx+159);
		bc04vlr33pi = control.getInteger(idx+160);
		bc04vlr33tam = control.getInteger(idx+161);
		bc04vlr33cd = control.getInteger(idx+162);
		bc04vlr34pi = control.getInteger(idx+163);
		bc04vlr34tam = control.getInteger(idx+164);
		bc04vlr34cd = control.getInteger(idx+165);
		bc04vlr35pi = control.getInteger(idx+166);
		bc04vlr35tam = control.getInteger(idx+167);
		bc04vlr35cd = control.getInteger(idx+168);
		bc04vlr36pi = control.getInteger(idx+169);
		bc04vlr36tam = control.getInteger(idx+170);
		bc04vlr36cd = control.getInteger(idx+171);
		bc04vlr37pi = control.getInteger(idx+172);
		bc04vlr37tam = control.getInteger(idx+173);
		bc04vlr37cd = control.getInteger(idx+174);
		bc04vlr38pi = control.getInteger(idx+175);
		bc04vlr38tam = control.getInteger(idx+176);
		bc04vlr38cd = control.getInteger(idx+177);
		bc04vlr39pi = control.getInteger(idx+178);
		bc04vlr39tam = control.getInteger(idx+179);
		bc04vlr39cd = control.getInteger(idx+180);
		bc04vlr40pi = control.getInteger(idx+181);
		bc04vlr40tam = control.getInteger(idx+182);
		bc04vlr40cd = control.getInteger(idx+183);
		bc04vlr41pi = control.getInteger(idx+184);
		bc04vlr41tam = control.getInteger(idx+185);
		bc04vlr41cd = control.getInteger(idx+186);
		bc04vlr42pi = control.getInteger(idx+187);
		bc04vlr42tam = control.getInteger(idx+188);
		bc04vlr42cd = control.getInteger(idx+189);
		bc04vlr43pi = control.getInteger(idx+190);
		bc04vlr43tam = control.getInteger(idx+191);
		bc04vlr43cd = control.getInteger(idx+192);
		bc04vlr44pi = control.getInteger(idx+193);
		bc04vlr44tam = control.getInteger(idx+194);
		bc04vlr44cd = control.getInteger(idx+195);
		bc04vlr45pi = control.getInteger(idx+196);
		bc04vlr45tam = control.getInteger(idx+197);
		bc04vlr45cd = control.getInteger(idx+198);
		bc04vlr46pi = control.getInteger(idx+199);
		bc04vlr46tam = control.getInteger(idx+200);
		bc04vlr46cd = control.getInteger(idx+201);
		bc04vlr47pi = control.getInteger(idx+202);
		bc04vlr47tam = control.getInteger(idx+203);
		bc04vlr47cd = control.getInteger(idx+204);
		bc04vlr48pi = control.getInteger(idx+205);
		bc04vlr48tam = control.getInteger(idx+206);
		bc04vlr48cd = control.getInteger(idx+207);
		bc04vlr49pi = control.getInteger(idx+208);
		bc04vlr49tam = control.getInteger(idx+209);
		bc04vlr49cd = control.getInteger(idx+210);
		bc04vlr50pi = control.getInteger(idx+211);
		bc04vlr50tam = control.getInteger(idx+212);
		bc04vlr50cd = control.getInteger(idx+213);
		bc04vlr51pi = control.getInteger(idx+214);
		bc04vlr51tam = control.getInteger(idx+215);
		bc04vlr51cd = control.getInteger(idx+216);
		bc04vlr52pi = control.getInteger(idx+217);
		bc04vlr52tam = control.getInteger(idx+218);
		bc04vlr52cd = control.getInteger(idx+219);
		bc04vlr53pi = control.getInteger(idx+220);
		bc04vlr53tam = control.getInteger(idx+221);
		bc04vlr53cd = control.getInteger(idx+222);
		bc04vlr54pi = control.getInteger(idx+223);
		bc04vlr54tam = control.getInteger(idx+224);
		bc04vlr54cd = control.getInteger(idx+225);
		bc04vlr55pi = control.getInteger(idx+226);
		bc04vlr55tam = control.getInteger(idx+227);
		bc04vlr55cd = control.getInteger(idx+228);
		bc04vlr56pi = control.getInteger(idx+229);
		bc04vlr56tam = control.getInteger(idx+230);
		bc04vlr56cd = control.getInteger(idx+231);
		bc04vlr57pi = control.getInteger(idx+232);
		bc04vlr57tam = control.getInteger(idx+233);
		bc04vlr57cd = control.getInteger(idx+234);
		bc04vlr58pi = control.getInteger(idx+235);
		bc04vlr58tam = control.getInteger(idx+236);
		bc04vlr58cd = control.getInteger(idx+237);
		bc04vlr59pi = control.getInteger(idx+238);
		bc04vlr59tam = control.getInteger(idx+239);
		bc04vlr59cd = control.getInteger(idx+240);
		bc04vlr60pi = control.getInteger(idx+241);
		bc04vlr60tam = control.getInteger(idx+242);
		bc04vlr60cd = control.getInteger(idx+243);
		bc04vlr61pi = control.getInteger(idx+244);
		bc04vlr61tam = control.getInteger(idx+245);
		bc04vlr61cd = control.getInteger(idx+246);
		bc04vlr62pi = control.getInteger(idx+247);
		bc04vlr62tam = control.getInteger(idx+248);
		bc04vlr62cd = control.getInteger(idx+249);
		bc04vlr63pi = control.getInteger(idx+250);
		bc04vlr63tam = control.getInteger(idx+251);
		bc04vlr63cd = control.getInteger(idx+252);
		bc04vlr64pi = control.getInteger(idx+253);
		bc04vlr64tam = control.getInteger(idx+254);
		bc04vlr64cd = control.getInteger(idx+255);
		bc04vlr65pi = control.getInteger(idx+256);
		bc04vlr65tam = control.getInteger(idx+257);
		bc04vlr65cd = control.getInteger(idx+258);
		bc04vlr66pi = control.getInteger(idx+259);
		bc04vlr66tam = control.getInteger(idx+260);
		bc04vlr66cd = control.getInteger(idx+261);
		bc04vlr67pi = control.getInteger(idx+262);
		bc04vlr67tam = control.getInteger(idx+263);
		bc04vlr67cd = control.getInteger(idx+264);
		bc04vlr68pi = control.getInteger(idx+265);
		bc04vlr68tam = control.getInteger(idx+266);
		bc04vlr68cd = control.getInteger(idx+267);
		bc04vlr69pi = control.getInteger(idx+268);
		bc04vlr69tam = control.getInteger(idx+269);
		bc04vlr69cd = control.getInteger(idx+270);
		bc04vlr70pi = control.getInteger(idx+271);
		bc04vlr70tam = control.getInteger(idx+272);
		bc04vlr70cd = control.getInteger(idx+273);
		bc04vlr71pi = control.getInteger(idx+274);
		bc04vlr71tam = control.getInteger(idx+275);
		bc04vlr71cd = control.getInteger(idx+276);
		bc04vlr72pi = control.getInteger(idx+277);
		bc04vlr72tam = control.getInteger(idx+278);
		bc04vlr72cd = control.getInteger(idx+279);
		bc04vlr73pi = control.getInteger(idx+280);
		bc04vlr73tam = control.getInteger(idx+281);
		bc04vlr73cd = control.getInteger(idx+282);
		bc04vlr74pi = control.getInteger(idx+283);
		bc04vlr74tam = control.getInteger(idx+284);
		bc04vlr74cd = control.getInteger(idx+285);
		bc04vlr75pi = control.getInteger(idx+286);
		bc04vlr75tam = control.getInteger(idx+287);
		bc04vlr75cd = control.getInteger(idx+288);
		bc04vlr76pi = control.getInteger(idx+289);
		bc04vlr76tam = control.getInteger(idx+290);
		bc04vlr76cd = control.getInteger(idx+291);
		bc04vlr77pi = control.getInteger(idx+292);
		bc04vlr77tam = control.getInteger(idx+293);
		bc04vlr77cd = control.getInteger(idx+294);
		bc04vlr78pi = control.getInteger(idx+295);
		bc04vlr78tam = control.getInteger(idx+296);
		bc04vlr78cd = control.getInteger(idx+297);
		bc04vlr79pi = control.getInteger(idx+298);
		bc04vlr79tam = control.getInteger(idx+299);
		bc04vlr79cd = control.getInteger(idx+300);
		bc04vlr80pi = control.getInteger(idx+301);
		bc04vlr80tam = control.getInteger(idx+302);
		bc04vlr80cd = control.getInteger(idx+303);
		bc04vlr81pi = control.getInteger(idx+304);
		bc04vlr81tam = control.getInteger(idx+305);
		bc04vlr81cd = control.getInteger(idx+306);
		bc04vlr82pi = control.getInteger(idx+307);
		bc04vlr82tam = control.getInteger(idx+308);
		bc04vlr82cd = control.getInteger(idx+309);
		bc04vlr83pi = control.getInteger(idx+310);
		bc04vlr83tam = control.getInteger(idx+311);
		bc04vlr83cd = control.getInteger(idx+312);
		bc04vlr84pi = control.getInteger(idx+313);
		bc04vlr84tam = control.getInteger(idx+314);
		bc04vlr84cd = control.getInteger(idx+315);
		bc04vlr85pi = control.getInteger(idx+316);
		bc04vlr85tam = control.getInteger(idx+317);
		bc04vlr85cd = control.getInteger(idx+318);
		bc04vlr86pi = control.getInteger(idx+319);
		bc04vlr86tam = control.getInteger(idx+320);
		bc04vlr86cd = control.getInteger(idx+321);
		bc04vlr87pi = control.getInteger(idx+322);
		bc04vlr87tam = control.getInteger(idx+323);
		bc04vlr87cd = control.getInteger(idx+324);
		bc04vlr88pi = control.getInteger(idx+325);
		bc04vlr88tam = control.getInteger(idx+326);
		bc04vlr88cd = control.getInteger(idx+327);
		bc04vlr89pi = control.getInteger(idx+328);
		bc04vlr89tam = control.getInteger(idx+329);
		bc04vlr89cd = control.getInteger(idx+330);
		bc04vlr90pi = control.getInteger(idx+331);
		bc04vlr90tam = control.getInteger(idx+332);
		bc04vlr90cd = control.getInteger(idx+333);
		bc04vlr91pi = control.getInteger(idx+334);
		bc04vlr91tam = control.getInteger(idx+335);
		bc04vlr91cd = control.getInteger(idx+336);
		bc04vlr92pi = control.getInteger(idx+337);
		bc04vlr92tam = control.getInteger(idx+338);
		bc04vlr92cd = control.getInteger(idx+339);
		bc04vlr93pi = control.getInteger(idx+340);
		bc04vlr93tam = control.getInteger(idx+341);
		bc04vlr93cd = control.getInteger(idx+342);
		bc04vlr94pi = control.getInteger(idx+343);
		bc04vlr94tam = control.getInteger(idx+344);
		bc04vlr94cd = control.getInteger(idx+345);
		bc04vlr95pi = control.getInteger(idx+346);
		bc04vlr95tam = control.getInteger(idx+347);
		bc04vlr95cd = control.getInteger(idx+348);
		bc04vlr96pi = control.getInteger(idx+349);
		bc04vlr96tam = control.getInteger(idx+350);
		bc04vlr96cd = control.getInteger(idx+351);
		bc04vlr97pi = control.getInteger(idx+352);
		bc04vlr97tam = control.getInteger(idx+353);
		bc04vlr97cd = control.getInteger(idx+354);
		bc04vlr98pi = control.getInteger(idx+355);
		bc04vlr98tam = control.getInteger(idx+356);
		bc04vlr98cd = control.getInteger(idx+357);
		bc04vlr99pi = control.getInteger(idx+358);
		bc04vlr99tam = control.getInteger(idx+359);
		bc04vlr99cd = control.getInteger(idx+360);
		bc04vlr100pi = control.getInteger(idx+361);
		bc04vlr100tam = control.getInteger(idx+362);
		bc04vlr100cd = control.getInteger(idx+363);
		bc04vlr101pi = control.getInteger(idx+364);
		bc04vlr101tam = control.getInteger(idx+365);
		bc04vlr101cd = control.getInteger(idx+366);
		bc04vlr102pi = control.getInteger(idx+367);
		bc04vlr102tam = control.getInteger(idx+368);
		bc04vlr102cd = control.getInteger(idx+369);
		bc04vlr103pi = control.getInteger(idx+370);
		bc04vlr103tam = control.getInteger(idx+371);
		bc04vlr103cd = control.getInteger(idx+372);
		bc04vlr104pi = control.getInteger(idx+373);
		bc04vlr104tam = control.getInteger(idx+374);
		bc04vlr104cd = control.getInteger(idx+375);
		bc04vlr105pi = control.getInteger(idx+376);
		bc04vlr105tam = control.getInteger(idx+377);
		bc04vlr105cd = control.getInteger(idx+378);
		bc04vlr106pi = control.getInteger(idx+379);
		bc04vlr106tam = control.getInteger(idx+380);
		bc04vlr106cd = control.getInteger(idx+381);
		bc04vlr107pi = control.getInteger(idx+382);
		bc04vlr107tam = control.getInteger(idx+383);
		bc04vlr107cd = control.getInteger(idx+384);
		bc04vlr108pi = control.getInteger(idx+385);
		bc04vlr108tam = control.getInteger(idx+386);
		bc04vlr108cd = control.getInteger(idx+387);
		bc04vlr109pi = control.getInteger(idx+388);
		bc04vlr109tam = control.getInteger(idx+389);
		bc04vlr109cd = control.getInteger(idx+390);
		bc04vlr110pi = control.getInteger(idx+391);
		bc04vlr110tam = control.getInteger(idx+392);
		bc04vlr110cd = control.getInteger(idx+393);
		bc04vlr111pi = control.getInteger(idx+394);
		bc04vlr111tam = control.getInteger(idx+395);
		bc04vlr111cd = control.getInteger(idx+396);
		bc04vlr112pi = control.getInteger(idx+397);
		bc04vlr112tam = control.getInteger(idx+398);
		bc04vlr112cd = control.getInteger(idx+399);
		bc04vlr113pi = control.getInteger(idx+400);
		bc04vlr113tam = control.getInteger(idx+401);
		bc04vlr113cd = control.getInteger(idx+402);
		bc04vlr114pi = control.getInteger(idx+403);
		bc04vlr114tam = control.getInteger(idx+404);
		bc04vlr114cd = control.getInteger(idx+405);
		bc04vlr115pi = control.getInteger(idx+406);
		bc04vlr115tam = control.getInteger(idx+407);
		bc04vlr115cd = control.getInteger(idx+408);
		bc04vlr116pi = control.getInteger(idx+409);
		bc04vlr116tam = control.getInteger(idx+410);
		bc04vlr116cd = control.getInteger(idx+411);
		bc04vlr117pi = control.getInteger(idx+412);
		bc04vlr117tam = control.getInteger(idx+413);
		bc04vlr117cd = control.getInteger(idx+414);
		bc04vlr118pi = control.getInteger(idx+415);
		bc04vlr118tam = control.getInteger(idx+416);
		bc04vlr118cd = control.getInteger(idx+417);
		bc04vlr119pi = control.getInteger(idx+418);
		bc04vlr119tam = control.getInteger(idx+419);
		bc04vlr119cd = control.getInteger(idx+420);
		bc04vlr120pi = control.getInteger(idx+421);
		bc04vlr120tam = control.getInteger(idx+422);
		bc04vlr120cd = control.getInteger(idx+423);
		bc04vlr121pi = control.getInteger(idx+424);
		bc04vlr121tam = control.getInteger(idx+425);
		bc04vlr121cd = control.getInteger(idx+426);
		bc04vlr122pi = control.getInteger(idx+427);
		bc04vlr122tam = control.getInteger(idx+428);
		bc04vlr122cd = control.getInteger(idx+429);
		bc04vlr123pi = control.getInteger(idx+430);
		bc04vlr123tam = control.getInteger(idx+431);
		bc04vlr123cd = control.getInteger(idx+432);
		bc04vlr124pi = control.getInteger(idx+433);
		bc04vlr124tam = control.getInteger(idx+434);
		bc04vlr124cd = control.getInteger(idx+435);
		bc04vlr125pi = control.getInteger(idx+436);
		bc04vlr125tam = control.getInteger(idx+437);
		bc04vlr125cd = control.getInteger(idx+438);
		bc04vlr126pi = control.getInteger(idx+439);
		bc04vlr126tam = control.getInteger(idx+440);
		bc04vlr126cd = control.getInteger(idx+441);
		bc04vlr127pi = control.getInteger(idx+442);
		bc04vlr127tam = control.getInteger(idx+443);
		bc04vlr127cd = control.getInteger(idx+444);
		bc04vlr128pi = control.getInteger(idx+445);
		bc04vlr128tam = control.getInteger(idx+446);
		bc04vlr128cd = control.getInteger(idx+447);
		bc04vlr129pi = control.getInteger(idx+448);
		bc04vlr129tam = control.getInteger(idx+449);
		bc04vlr129cd = control.getInteger(idx+450);
		bc04du = control.getString(idx+451);
		bc04nv = control.getInteger(idx+452);
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		if(customFields != null){
			for(int ic = 0;ic < customFields.length;ic++){
				setCustomFieldValue(customFields[ic].getNome(), control.getObject(idx + 453 + ic, MultiSQLType.NO_TYPED), false);
			}
		}
	}

	private void loadLazy(){
		try{
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			EntidadeMultitec entidade = dao.getInstancia(this.getClass(), getValorId());
			if(entidade== null) throw new MultitecRuntimeException("Registro Lazy n\u00e3o localizado no Banco de Dados. Classe "+this.getClass().getSimpleName()+" Id: "+getValorId()+"");
			ormDuplicarLazy(entidade);
			this.isLazy = false;
		}catch(Exception e){
		throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}		
	}


}
