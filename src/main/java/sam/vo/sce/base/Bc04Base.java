/*
 * Maps one row of table BC04 onto a lazily loadable entity for the EntidadeMultitec framework. The
 * propriedades list fixes each column's position, and that position is shared by ormQueryCreate
 * (which reads a result row), ormGetValores (which writes values back) and toString (which prints
 * them); custom fields follow at position 453. An instance built with isLazy true holds only its
 * id until the first accessor other than those of the id calls loadLazy, which fetches the row
 * through EntidadeMultitecDAO and copies it in with ormDuplicarLazy. Field setters report a change
 * code equal to the column position plus one, and only once the id is set. Five foreign-key
 * columns are held as Aa65, Ab59, Ab54 and Ab19 objects, and criaRelacionamentos describes their
 * joins.
 */
package sam.vo.sce.base;
import java.sql.Types;

import sam.types.EntidadeMultitec;
import sam.types.PropriedadeVO;
import java.sql.Time;
import java.util.List;
import sam.types.Relacionamento;
import sam.vo.cadastro.Aa65;
import sam.vo.cas.base.Aa65Base;
import cadastro.Ab19;
import cadastro.Ab54;
import cadastro.Ab59;
import sam.vo.cgs.base.Ab19Base;
import sam.vo.cgs.base.Ab54Base;
import sam.vo.cgs.base.Ab59Base;
import sam.dao.kernel.EntidadeMultitecDAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.types.IResultSetControl;
import sam.types.MultiSQLType;
import sam.types.PropriedadeCustom;
import sam.vo.sce.Bc04;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import sam.kernel.exceptions.ValidacaoCadastroException;

// Mapeamento para a tabela: BC04
public abstract class Bc04Base extends EntidadeMultitec {
	/**
	 * Column list of BC04 in a fixed order: 453 entries at positions 0 to 452, each with its
	 * java.sql.Types code. The position is a contract shared by ormQueryCreate (idx + position),
	 * ormGetValores (os[position]), toString and the setters' change codes (position + 1), so
	 * adding, removing or reordering an entry must be mirrored in all of them. From bc04vlr0pi at
	 * 61 to bc04vlr129cd at 450 the entries come in pi, tam, cd triples, so triple N starts at 61
	 * + 3N. This is an instance field, so every entity object builds its own 453-element array.
	 */
	PropriedadeVO[] propriedades =
			{ new PropriedadeVO("bc04id",Types.BIGINT)
			, new PropriedadeVO("bc04versao",Types.INTEGER)
			, new PropriedadeVO("bc04empresa",Types.BIGINT)
			, new PropriedadeVO("bc04codigo",Types.VARCHAR)
			, new PropriedadeVO("bc04nome",Types.VARCHAR)
			, new PropriedadeVO("bc04txtarq",Types.VARCHAR)
			, new PropriedadeVO("bc04txtcop",Types.VARCHAR)
			, new PropriedadeVO("bc04txtqtcop",Types.INTEGER)
			, new PropriedadeVO("bc04txtagrup",Types.INTEGER)
			, new PropriedadeVO("bc04separador",Types.VARCHAR)
			, new PropriedadeVO("bc04intervalo",Types.INTEGER)
			, new PropriedadeVO("bc04horainicdia",Types.TIME)
			, new PropriedadeVO("bc04codmovent",Types.BIGINT)
			, new PropriedadeVO("bc04codmovsai",Types.BIGINT)
			, new PropriedadeVO("bc04valcont",Types.VARCHAR)
			, new PropriedadeVO("bc04valpi",Types.INTEGER)
			, new PropriedadeVO("bc04valtam",Types.INTEGER)
			, new PropriedadeVO("bc04valcond",Types.INTEGER)
			, new PropriedadeVO("bc04empresapi",Types.INTEGER)
			, new PropriedadeVO("bc04dtemispi",Types.INTEGER)
			, new PropriedadeVO("bc04dtfabricpi",Types.INTEGER)
			, new PropriedadeVO("bc04dtvalidpi",Types.INTEGER)
			, new PropriedadeVO("bc04tipomppi",Types.INTEGER)
			, new PropriedadeVO("bc04tipompfix",Types.VARCHAR)
			, new PropriedadeVO("bc04ccpi",Types.INTEGER)
			, new PropriedadeVO("bc04ccfix",Types.VARCHAR)
			, new PropriedadeVO("bc04formulapi",Types.INTEGER)
			, new PropriedadeVO("bc04formulatam",Types.INTEGER)
			, new PropriedadeVO("bc04formulafix",Types.INTEGER)
			, new PropriedadeVO("bc04statpi",Types.INTEGER)
			, new PropriedadeVO("bc04stattam",Types.INTEGER)
			, new PropriedadeVO("bc04statfix",Types.BIGINT)
			, new PropriedadeVO("bc04localpi",Types.INTEGER)
			, new PropriedadeVO("bc04localtam",Types.INTEGER)
			, new PropriedadeVO("bc04localfix",Types.BIGINT)
			, new PropriedadeVO("bc04lotepi",Types.INTEGER)
			, new PropriedadeVO("bc04lotetam",Types.INTEGER)
			, new PropriedadeVO("bc04lotefix",Types.VARCHAR)
			, new PropriedadeVO("bc04seriepi",Types.INTEGER)
			, new PropriedadeVO("bc04serietam",Types.INTEGER)
			, new PropriedadeVO("bc04seriefix",Types.VARCHAR)
			, new PropriedadeVO("bc04etiqsampi",Types.INTEGER)
			, new PropriedadeVO("bc04etiqsamtam",Types.INTEGER)
			, new PropriedadeVO("bc04codmppi",Types.INTEGER)
			, new PropriedadeVO("bc04codmptam",Types.INTEGER)
			, new PropriedadeVO("bc04tipodocpi",Types.INTEGER)
			, new PropriedadeVO("bc04tipodoctam",Types.INTEGER)
			, new PropriedadeVO("bc04numdocpi",Types.INTEGER)
			, new PropriedadeVO("bc04numdoctam",Types.INTEGER)
			, new PropriedadeVO("bc04entdocpi",Types.INTEGER)
			, new PropriedadeVO("bc04entdoctam",Types.INTEGER)
			, new PropriedadeVO("bc04tipopi",Types.INTEGER)
			, new PropriedadeVO("bc04tipotam",Types.INTEGER)
			, new PropriedadeVO("bc04numpi",Types.INTEGER)
			, new PropriedadeVO("bc04numtam",Types.INTEGER)
			, new PropriedadeVO("bc04umdpi",Types.INTEGER)
			, new PropriedadeVO("bc04umdtam",Types.INTEGER)
			, new PropriedadeVO("bc04entpi",Types.INTEGER)
			, new PropriedadeVO("bc04enttam",Types.INTEGER)
			, new PropriedadeVO("bc04unpi",Types.INTEGER)
			, new PropriedadeVO("bc04untam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr0pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr0tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr0cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr1pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr1tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr1cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr2pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr2tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr2cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr3pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr3tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr3cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr4pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr4tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr4cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr5pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr5tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr5cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr6pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr6tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr6cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr7pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr7tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr7cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr8pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr8tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr8cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr9pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr9tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr9cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr10pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr10tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr10cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr11pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr11tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr11cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr12pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr12tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr12cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr13pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr13tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr13cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr14pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr14tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr14cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr15pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr15tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr15cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr16pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr16tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr16cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr17pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr17tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr17cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr18pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr18tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr18cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr19pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr19tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr19cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr20pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr20tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr20cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr21pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr21tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr21cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr22pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr22tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr22cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr23pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr23tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr23cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr24pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr24tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr24cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr25pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr25tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr25cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr26pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr26tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr26cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr27pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr27tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr27cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr28pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr28tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr28cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr29pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr29tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr29cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr30pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr30tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr30cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr31pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr31tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr31cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr32pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr32tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr32cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr33pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr33tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr33cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr34pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr34tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr34cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr35pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr35tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr35cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr36pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr36tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr36cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr37pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr37tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr37cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr38pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr38tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr38cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr39pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr39tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr39cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr40pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr40tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr40cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr41pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr41tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr41cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr42pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr42tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr42cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr43pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr43tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr43cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr44pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr44tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr44cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr45pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr45tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr45cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr46pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr46tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr46cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr47pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr47tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr47cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr48pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr48tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr48cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr49pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr49tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr49cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr50pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr50tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr50cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr51pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr51tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr51cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr52pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr52tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr52cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr53pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr53tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr53cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr54pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr54tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr54cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr55pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr55tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr55cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr56pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr56tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr56cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr57pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr57tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr57cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr58pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr58tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr58cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr59pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr59tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr59cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr60pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr60tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr60cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr61pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr61tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr61cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr62pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr62tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr62cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr63pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr63tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr63cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr64pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr64tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr64cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr65pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr65tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr65cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr66pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr66tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr66cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr67pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr67tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr67cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr68pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr68tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr68cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr69pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr69tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr69cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr70pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr70tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr70cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr71pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr71tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr71cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr72pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr72tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr72cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr73pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr73tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr73cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr74pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr74tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr74cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr75pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr75tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr75cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr76pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr76tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr76cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr77pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr77tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr77cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr78pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr78tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr78cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr79pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr79tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr79cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr80pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr80tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr80cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr81pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr81tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr81cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr82pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr82tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr82cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr83pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr83tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr83cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr84pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr84tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr84cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr85pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr85tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr85cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr86pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr86tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr86cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr87pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr87tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr87cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr88pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr88tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr88cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr89pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr89tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr89cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr90pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr90tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr90cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr91pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr91tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr91cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr92pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr92tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr92cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr93pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr93tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr93cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr94pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr94tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr94cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr95pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr95tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr95cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr96pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr96tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr96cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr97pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr97tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr97cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr98pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr98tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr98cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr99pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr99tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr99cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr100pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr100tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr100cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr101pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr101tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr101cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr102pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr102tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr102cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr103pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr103tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr103cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr104pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr104tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr104cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr105pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr105tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr105cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr106pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr106tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr106cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr107pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr107tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr107cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr108pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr108tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr108cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr109pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr109tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr109cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr110pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr110tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr110cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr111pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr111tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr111cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr112pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr112tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr112cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr113pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr113tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr113cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr114pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr114tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr114cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr115pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr115tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr115cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr116pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr116tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr116cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr117pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr117tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr117cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr118pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr118tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr118cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr119pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr119tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr119cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr120pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr120tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr120cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr121pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr121tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr121cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr122pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr122tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr122cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr123pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr123tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr123cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr124pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr124tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr124cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr125pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr125tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr125cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr126pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr126tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr126cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr127pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr127tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr127cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr128pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr128tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr128cd",Types.INTEGER)
			, new PropriedadeVO("bc04vlr129pi",Types.INTEGER)
			, new PropriedadeVO("bc04vlr129tam",Types.INTEGER)
			, new PropriedadeVO("bc04vlr129cd",Types.INTEGER)
			, new PropriedadeVO("bc04du",Types.VARCHAR)
			, new PropriedadeVO("bc04nv",Types.INTEGER)
		};

	/**
	 * Cached join list. It stays null until ormGetAllRelacionamentos, ormGetRelacionamentoByName
	 * or ormGetRelacionamentosCascade first needs it, and each of them fills it from
	 * criaRelacionamentos. That method returns an unmodifiable list, so no caller can add joins to
	 * the cache.
	 */
	private List<Relacionamento> joins;
	
	/**
	 * Primary key at position 0. It is the only column field read without a lazy load: getBc04id
	 * and getValorId return it directly, because loadLazy needs it to find the row. A null id
	 * marks a record that has not been saved, and while it is null every setter skips change
	 * reporting.
	 */
	protected Long bc04id;
	/**
	 * Version number at position 1; the constructor starts it at 1. The framework reaches it
	 * through ormGetCampoVersao, ormGetValorVersao and ormSetValorVersao. The last of these goes
	 * through the setter, so bumping the version of a saved record reports change code 2.
	 */
	protected Integer bc04versao;
	/**
	 * Referenced object for column bc04empresa at position 2. ormQueryCreate always fills it with
	 * a lazy Aa65 built from the column value, and ormGetValores writes back only its
	 * getValorId(). equals and hashCode use that id together with bc04codigo.
	 */
	protected Aa65 aa65;
	/**
	 * Column at position 3. Together with the aa65 id it makes up the whole identity used by
	 * equals and hashCode. Changing it on an object already stored in a HashSet or HashMap
	 * therefore moves the object to a different hash bucket.
	 */
	protected String bc04codigo;
	protected String bc04nome;
	protected String bc04txtarq;
	protected String bc04txtcop;
	protected Integer bc04txtqtcop;
	protected Integer bc04txtagrup;
	protected String bc04separador;
	protected Integer bc04intervalo;
	/**
	 * java.sql.Time column at position 11. It is read with control.getTime and written back
	 * unchanged by ormGetValores.
	 */
	protected Time bc04horainicdia;
	/**
	 * Object for column bc04codmovent at position 12. Unlike aa65, it stays null when the column
	 * is null, and the ab59ByBc04codmovent join matches the column to ab59id.
	 */
	protected Ab59 ab59ByBc04codmovent;
	/**
	 * Second reference to the Ab59 type, for column bc04codmovsai at position 13. The two Ab59
	 * references are told apart only by their join names and columns.
	 */
	protected Ab59 ab59ByBc04codmovsai;
	/**
	 * VARCHAR at position 14. The Integer fields bc04valpi, bc04valtam and bc04valcond that follow
	 * sit at positions 15 to 17.
	 */
	protected String bc04valcont;
	protected Integer bc04valpi;
	protected Integer bc04valtam;
	protected Integer bc04valcond;
	/**
	 * Integer at position 18, a column separate from bc04empresa at position 2; the two must not
	 * be confused when mapping positions.
	 */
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
	/**
	 * Position 28. It is declared Integer and read with getInteger, unlike the String-typed
	 * bc04tipompfix, bc04ccfix, bc04lotefix and bc04seriefix.
	 */
	protected Integer bc04formulafix;
	protected Integer bc04statpi;
	protected Integer bc04stattam;
	/**
	 * Holds the object for column bc04statfix at position 31; no column is named ab54. The ab54
	 * join maps bc04statfix to ab54id, and the field is null when the column is null.
	 */
	protected Ab54 ab54;
	protected Integer bc04localpi;
	protected Integer bc04localtam;
	/**
	 * Object for column bc04localfix at position 34. It is null when the column is null, and the
	 * ab19 join maps the column to ab19id.
	 */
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
	/**
	 * First of 130 pi, tam, cd triples, numbered 0 to 129. Triple N occupies positions 61 + 3N, 62
	 * + 3N and 63 + 3N. For N = 0 that gives 61, 62 and 63, and the setters report codes 62, 63
	 * and 64.
	 */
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
	/**
	 * Triple 17 starts at 61 + 3 × 17 = 112, so this field is read from idx + 112 and written to
	 * os[112].
	 */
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
	/**
	 * Triple 30 starts at 61 + 90 = 151; its tam and cd members follow at 152 and 153.
	 */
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
	/**
	 * Triple 50 starts at position 211, and its setters report codes 212, 213 and 214.
	 */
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
	/**
	 * Triple 70 starts at position 271, and its cd member ends at 273.
	 */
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
	/**
	 * Triple 90 starts at 61 + 270 = 331.
	 */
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
	/**
	 * Triple 110 starts at position 391 and runs through 393.
	 */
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
	/**
	 * Last triple, 129, starts at 61 + 387 = 448.
	 */
	protected Integer bc04vlr129pi;
	protected Integer bc04vlr129tam;
	/**
	 * Position 450, the final member of the triples. The next two fields take positions 451 and
	 * 452.
	 */
	protected Integer bc04vlr129cd;
	/**
	 * VARCHAR at position 451, the first column after the triples.
	 */
	protected String bc04du;
	/**
	 * Last fixed column, at position 452. Custom fields start right after it at 453, which is why
	 * that literal appears in ormQueryCreate and ormGetValores.
	 */
	protected Integer bc04nv;
	
	
	// Construtores ..........................................................................................................
	public Bc04Base(Long fi_id, boolean isLazy)
	{
		// Hands the lazy flag to EntidadeMultitec before anything else, then stores the id and a
		// starting version of 1. With isLazy true, all other fields stay null until an accessor
		// triggers loadLazy, and ormDuplicarLazy then overwrites every field, version included,
		// from the stored row. With isLazy false the object is a blank record holding only the id
		// and version 1.
		super(isLazy);
		bc04id = fi_id;
		bc04versao = 1;
	}

	// Métodos Acessores (Getters/Setters) ..................................................................................
	public Long getBc04id()
	{
		// No isLazy check, so reading the id never touches the database.
		return bc04id;
	}

	/**
	 * Replaces the id with no lazy load and no change report, unlike every other setter. Changing
	 * it on a lazy instance before its first load makes loadLazy look up the new id instead.
	 */
	public void setBc04id(Long fi_id)
	{
		bc04id = fi_id;
	}
	
	/**
	 * Loads the row first if the instance is still lazy, so the result is the stored version
	 * rather than the constructor's 1.
	 */
	public Integer getBc04versao()
	{
		if(isLazy()) loadLazy();
		return bc04versao;
	}

	/**
	 * Version setter, also reached through ormSetValorVersao. Like every field setter except
	 * setBc04id, it works in three steps: load, report, assign.
	 */
	public void setBc04versao(Integer fi_versao)
	{
		// Loading first matters for two reasons. Without it, the comparison would see null instead
		// of the stored version. The new value would also be overwritten later, because a getter
		// would trigger loadLazy and ormDuplicarLazy copies every field from the database
		// instance.
		if(isLazy()) loadLazy();
		// A change is reported only when the record already has an id and isEquals finds the old
		// and new values different. Code 2 is bc04versao's position 1 plus one. An unsaved record
		// with a null id reports nothing.
		if(getValorId() != null && !isEquals(bc04versao, fi_versao)) informeAlteracao(2);
		// The assignment runs whether or not a change was reported, so setting the same value
		// again only rewrites the field.
		bc04versao = fi_versao;
	}
	
	/**
	 * Returns the stored reference, which may be the lazy Aa65 that ormQueryCreate built from the
	 * bc04empresa column.
	 */
	public Aa65 getAa65()
	{
		if(isLazy()) loadLazy();
		return aa65;
	}

	/**
	 * Accepts the base type Aa65Base but casts it to Aa65, so the argument must be an Aa65 at run
	 * time or the cast throws ClassCastException; null passes the cast. criaRelacionamentos looks
	 * this method up as setAa65(Aa65Base), so renaming it or changing its parameter type makes
	 * building the join list fail.
	 */
	public void setAa65(Aa65Base fi_aa65)
	{
		if(isLazy()) loadLazy();
		// Code 3 matches bc04empresa at position 2. isEquals receives the two referenced objects,
		// not their ids.
		if(getValorId() != null && !isEquals(aa65, fi_aa65)) informeAlteracao(3);
		// The cast keeps the field typed as Aa65 while the parameter keeps the base type named in
		// the reflective lookup.
		aa65 = (Aa65) fi_aa65;
	}

	/**
	 * Loads first, then returns the code that equals and hashCode also rely on.
	 */
	public String getBc04codigo()
	{
		if(isLazy()) loadLazy();
		return bc04codigo;
	}

	public void setBc04codigo(String fi_codigo)
	{
		if(isLazy()) loadLazy();
		// Code 4 follows the position-plus-one rule, since bc04codigo is position 3. A new value
		// here changes what equals and hashCode report for this entity.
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
		// Code 5 for bc04nome at position 4. The string is stored as given, with no trimming or
		// length check in this class.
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
		// Code 6 for bc04txtarq at position 5; ormQueryCreate fills this field with getString.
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
		// Code 7 for bc04txtcop at position 6.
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
		// Code 8 for position 7, the first Integer column after the id and version.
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
		// Code 9 for bc04txtagrup at position 8.
		if(getValorId() != null && !isEquals(bc04txtagrup, fi_txtagrup)) informeAlteracao(9);
		bc04txtagrup = fi_txtagrup;
	}

	/**
	 * The accessors from here on are only formatted differently. Each getter still loads a lazy
	 * instance before returning, and each setter keeps the load, report, assign order.
	 */
	public String getBc04separador() { if (isLazy()) loadLazy();return this.bc04separador; }
	/**
	 * Code 10 for bc04separador at position 9. The parameter shadows the field, so the stored
	 * value is reached as this.bc04separador.
	 */
	public void setBc04separador(String bc04separador) { if (isLazy()) loadLazy();if (getValorId()!=null&&!isEquals(this.bc04separador,bc04separador)) informeAlteracao(10); this.bc04separador=bc04separador; }

	public Integer getBc04intervalo() { if (isLazy()) loadLazy();return this.bc04intervalo; }
	/**
	 * Code 11 for bc04intervalo at position 10.
	 */
	public void setBc04intervalo(Integer bc04intervalo) { if (isLazy()) loadLazy();if (getValorId()!=null&&!isEquals(this.bc04intervalo,bc04intervalo)) informeAlteracao(11); this.bc04intervalo=bc04intervalo; }

	public Time getBc04horainicdia() { if (isLazy()) loadLazy();return this.bc04horainicdia; }
	/**
	 * Code 12 for the Time column at position 11; the two Time values are compared through
	 * isEquals like every other value.
	 */
	public void setBc04horainicdia(Time bc04horainicdia) { if (isLazy()) loadLazy();if (getValorId()!=null&&!isEquals(this.bc04horainicdia,bc04horainicdia)) informeAlteracao(12); this.bc04horainicdia=bc04horainicdia; }

	public Ab59 getAb59ByBc04codmovent() { if (isLazy()) loadLazy();return this.ab59ByBc04codmovent; }
	/**
	 * Code 13 for column bc04codmovent at position 12. The Ab59Base argument is cast to Ab59, so
	 * it must be an Ab59 or null. The join list finds this method by the exact signature
	 * setAb59ByBc04codmovent(Ab59Base).
	 */
	public void setAb59ByBc04codmovent(Ab59Base base) { if (isLazy()) loadLazy();if (getValorId()!=null&&!isEquals(this.ab59ByBc04codmovent,base)) informeAlteracao(13); this.ab59ByBc04codmovent=(Ab59) base; }

	public Ab59 getAb59ByBc04codmovsai() { if (isLazy()) loadLazy();return this.ab59ByBc04codmovsai; }
	/**
	 * Code 14 for column bc04codmovsai at position 13. The cast and reflective lookup follow the
	 * same rules as setAb59ByBc04codmovent.
	 */
	public void setAb59ByBc04codmovsai(Ab59Base base) { if (isLazy()) loadLazy();if (getValorId()!=null&&!isEquals(this.ab59ByBc04codmovsai,base)) informeAlteracao(14); this.ab59ByBc04codmovsai=(Ab59) base; }

	public String getBc04valcont() { if (isLazy()) loadLazy();return this.bc04valcont; }
	/**
	 * Code 15 for bc04valcont at position 14.
	 */
	public void setBc04valcont(String bc04valcont) { if (isLazy()) loadLazy();if (getValorId()!=null&&!isEquals(this.bc04valcont,bc04valcont)) informeAlteracao(15); this.bc04valcont=bc04valcont; }

	public Integer getBc04valpi() { if (isLazy()) loadLazy();return this.bc04valpi; }
	public void setBc04valpi(Integer bc04valpi) { if (isLazy()) loadLazy();if (getValorId()!=null&&!isEquals(this.bc04valpi,bc04valpi)) informeAlteracao(16); this.bc04valpi=bc04valpi; }

	public Integer getBc04valtam() { if (isLazy()) loadLazy();return this.bc04valtam; }
	public void setBc04valtam(Integer bc04valtam) { if (isLazy()) loadLazy();if (getValorId()!=null&&!isEquals(this.bc04valtam,bc04valtam)) informeAlteracao(17); this.bc04valtam=bc04valtam; }

	public Integer getBc04valcond() { if (isLazy()) loadLazy(); return this.bc04valcond; }
	/**
	 * Code 18 for bc04valcond at position 17; the getter on the line above has the same lazy
	 * check.
	 */
	public void setBc04valcond(Integer bc04valcond) { if (isLazy()) loadLazy();if (getValorId()!=null&&!isEquals(this.bc04valcond,bc04valcond)) informeAlteracao(18); this.bc04valcond=bc04valcond; }

	public Integer getBc04empresapi() { if (isLazy()) loadLazy();return this.bc04empresapi; }
	/**
	 * Code 19 for bc04empresapi at position 18. This Integer column is separate from the aa65
	 * reference, whose code is 3.
	 */
	public void setBc04empresapi(Integer bc04empresapi) { if (isLazy()) loadLazy();if (getValorId()!=null&&!isEquals(this.bc04empresapi,bc04empresapi)) informeAlteracao(19); this.bc04empresapi=bc04empresapi; }

	public Integer getBc04dtemispi() { if (isLazy()) loadLazy();return this.bc04dtemispi; }
	public void setBc04dtemispi(Integer bc04dtemispi) { if (isLazy()) loadLazy();if (getValorId()!=null&&!isEquals(this.bc04dtemispi,bc04dtemispi)) informeAlteracao(20); this.bc04dtemispi=bc04dtemispi; }

	public Integer getBc04dtfabricpi() { if (isLazy()) loadLazy();return this.bc04dtfabricpi; }
	public void setBc04dtfabricpi(Integer bc04dtfabricpi) { if (isLazy()) loadLazy();if (getValorId()!=null&&!isEquals(this.bc04dtfabricpi,bc04dtfabricpi)) informeAlteracao(21); this.bc04dtfabricpi=bc04dtfabricpi; }

	public Integer getBc04dtvalidpi() { if (isLazy()) loadLazy();return this.bc04dtvalidpi; }
	public void setBc04dtvalidpi(Integer bc04dtvalidpi) { if (isLazy()) loadLazy();if (getValorId()!=null&&!isEquals(this.bc04dtvalidpi,bc04dtvalidpi)) informeAlteracao(22); this.bc04dtvalidpi=bc04dtvalidpi; }

	public Integer getBc04tipomppi() { if (isLazy()) loadLazy();return this.bc04tipomppi; }
	/**
	 * Code 23 for bc04tipomppi at position 22. Its String companion bc04tipompfix follows with
	 * code 24.
	 */
	public void setBc04tipomppi(Integer bc04tipomppi) { if (isLazy()) loadLazy();if (getValorId()!=null&&!isEquals(this.bc04tipomppi,bc04tipomppi)) informeAlteracao(23); this.bc04tipomppi=bc04tipomppi; }

	public String getBc04tipompfix() { if (isLazy()) loadLazy();return this.bc04tipompfix; }
	public void setBc04tipompfix(String bc04tipompfix) { if (isLazy()) loadLazy();if (getValorId()!=null&&!isEquals(this.bc04tipompfix,bc04tipompfix)) informeAlteracao(24); this.bc04tipompfix=bc04tipompfix; }

	public Integer getBc04ccpi() { if (isLazy()) loadLazy();return this.bc04ccpi; }
	public void setBc04ccpi(Integer bc04ccpi) { if (isLazy()) loadLazy();if (getValorId()!=null&&!isEquals(this.bc04ccpi,bc04ccpi)) informeAlteracao(25); this.bc04ccpi=bc04ccpi; }

	public String getBc04ccfix() { if (isLazy()) loadLazy();return this.bc04ccfix; }
	/**
	 * Code 26 for the String bc04ccfix at position 25.
	 */
	public void setBc04ccfix(String bc04ccfix) { if (isLazy()) loadLazy();if (getValorId()!=null&&!isEquals(this.bc04ccfix,bc04ccfix)) informeAlteracao(26); this.bc04ccfix=bc04ccfix; }

	public Integer getBc04formulapi() { if (isLazy()) loadLazy();return this.bc04formulapi; }
	public void setBc04formulapi(Integer bc04formulapi) { if (isLazy()) loadLazy();if (getValorId()!=null&&!isEquals(this.bc04formulapi,bc04formulapi)) informeAlteracao(27); this.bc04formulapi=bc04formulapi; }

	public Integer getBc04formulatam() { if (isLazy()) loadLazy();return this.bc04formulatam; }
	public void setBc04formulatam(Integer bc04formulatam) { if (isLazy()) loadLazy();if (getValorId()!=null&&!isEquals(this.bc04formulatam,bc04formulatam)) informeAlteracao(28); this.bc04formulatam=bc04formulatam; }

	public Integer getBc04formulafix() { if (isLazy()) loadLazy();return this.bc04formulafix; }
	/**
	 * Code 29 for bc04formulafix at position 28; the value is an Integer, unlike the other fix
	 * fields.
	 */
	public void setBc04formulafix(Integer bc04formulafix) { if (isLazy()) loadLazy();if (getValorId()!=null&&!isEquals(this.bc04formulafix,bc04formulafix)) informeAlteracao(29); this.bc04formulafix=bc04formulafix; }

	public Integer getBc04statpi() { if (isLazy()) loadLazy();return this.bc04statpi; }
	public void setBc04statpi(Integer bc04statpi) { if (isLazy()) loadLazy();if (getValorId()!=null&&!isEquals(this.bc04statpi,bc04statpi)) informeAlteracao(30); this.bc04statpi=bc04statpi; }

	public Integer getBc04stattam() { if (isLazy()) loadLazy();return this.bc04stattam; }
	public void setBc04stattam(Integer bc04stattam) { if (isLazy()) loadLazy();if (getValorId()!=null&&!isEquals(this.bc04stattam,bc04stattam)) informeAlteracao(31); this.bc04stattam=bc04stattam; }

	public Ab54 getAb54() { if (isLazy()) loadLazy();return this.ab54; }
	/**
	 * Code 32, because the reference stands for column bc04statfix at position 31. The argument is
	 * cast to Ab54, and criaRelacionamentos looks the method up as setAb54(Ab54Base).
	 */
	public void setAb54(Ab54Base base) { if (isLazy()) loadLazy();if (getValorId()!=null&&!isEquals(this.ab54,base)) informeAlteracao(32); this.ab54=(Ab54) base; }

	public Integer getBc04localpi() { if (isLazy()) loadLazy();return this.bc04localpi; }
	public void setBc04localpi(Integer bc04localpi) { if (isLazy()) loadLazy();if (getValorId()!=null&&!isEquals(this.bc04localpi,bc04localpi)) informeAlteracao(33); this.bc04localpi=bc04localpi; }

	public Integer getBc04localtam() { if (isLazy()) loadLazy();return this.bc04localtam; }
	public void setBc04localtam(Integer bc04localtam) { if (isLazy()) loadLazy();if (getValorId()!=null&&!isEquals(this.bc04localtam,bc04localtam)) informeAlteracao(34); this.bc04localtam=bc04localtam; }

	public Ab19 getAb19() { if (isLazy()) loadLazy();return this.ab19; }
	/**
	 * Code 35 for column bc04localfix at position 34. The Ab19Base argument must be an Ab19 or
	 * null, and the reflective lookup uses setAb19(Ab19Base).
	 */
	public void setAb19(Ab19Base base) { if (isLazy()) loadLazy();if (getValorId()!=null&&!isEquals(this.ab19,base)) informeAlteracao(35); this.ab19=(Ab19) base; }

	public Integer getBc04lotepi() { if (isLazy()) loadLazy();return this.bc04lotepi; }
	public void setBc04lotepi(Integer bc04lotepi) { if (isLazy()) loadLazy();if (getValorId()!=null&&!isEquals(this.bc04lotepi,bc04lotepi)) informeAlteracao(36); this.bc04lotepi=bc04lotepi; }

	public Integer getBc04lotetam() { if (isLazy()) loadLazy();return this.bc04lotetam; }
	public void setBc04lotetam(Integer bc04lotetam) { if (isLazy()) loadLazy();if (getValorId()!=null&&!isEquals(this.bc04lotetam,bc04lotetam)) informeAlteracao(37); this.bc04lotetam=bc04lotetam; }

	public String getBc04lotefix() { if (isLazy()) loadLazy();return this.bc04lotefix; }
	/**
	 * Code 38 for the String bc04lotefix at position 37.
	 */
	public void setBc04lotefix(String bc04lotefix) { if (isLazy()) loadLazy();if (getValorId()!=null&&!isEquals(this.bc04lotefix,bc04lotefix)) informeAlteracao(38); this.bc04lotefix=bc04lotefix; }

	public Integer getBc04seriepi() { if (isLazy()) loadLazy();return this.bc04seriepi; }
	public void setBc04seriepi(Integer bc04seriepi) { if (isLazy()) loadLazy();if (getValorId()!=null&&!isEquals(this.bc04seriepi,bc04seriepi)) informeAlteracao(39); this.bc04seriepi=bc04seriepi; }

	public Integer getBc04serietam() { if (isLazy()) loadLazy();return this.bc04serietam; }
	public void setBc04serietam(Integer bc04serietam) { if (isLazy()) loadLazy();if (getValorId()!=null&&!isEquals(this.bc04serietam,bc04serietam)) informeAlteracao(40); this.bc04serietam=bc04serietam; }

	public String getBc04seriefix() { if (isLazy()) loadLazy();return this.bc04seriefix; }
	/**
	 * Code 41 for bc04seriefix at position 40.
	 */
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
	/**
	 * Code 46 for bc04tipodocpi at position 45.
	 */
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
	/**
	 * Code 56 for bc04umdpi at position 55.
	 */
	public void setBc04umdpi(Integer bc04umdpi) { if (isLazy()) loadLazy();if (getValorId()!=null&&!isEquals(this.bc04umdpi,bc04umdpi)) informeAlteracao(56); this.bc04umdpi=bc04umdpi; }

	public Integer getBc04umdtam() { if (isLazy()) loadLazy();return this.bc04umdtam; }

	/**
	 * Multi-line form of the same setter. Code 57 matches bc04umdtam at position 56.
	 */
	public void setBc04umdtam(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04umdtam,novoValor)) informeAlteracao(57);
		this.bc04umdtam = novoValor;
	}

	public Integer getBc04entpi()
	{
		if (isLazy()) loadLazy();
		return bc04entpi;
	}

	/**
	 * Code 58 for bc04entpi at position 57.
	 */
	public void setBc04entpi(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04entpi,novoValor)) informeAlteracao(58);
		this.bc04entpi = novoValor;
	}

	public Integer getBc04enttam()
	{
		if (isLazy()) loadLazy();
		return bc04enttam;
	}

	/**
	 * Code 59 for bc04enttam at position 58.
	 */
	public void setBc04enttam(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04enttam,novoValor)) informeAlteracao(59);
		this.bc04enttam = novoValor;
	}

	public Integer getBc04unpi()
	{
		if (isLazy()) loadLazy();
		return bc04unpi;
	}

	public void setBc04unpi(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04unpi,novoValor)) informeAlteracao(60);
		this.bc04unpi = novoValor;
	}

	public Integer getBc04untam()
	{
		if (isLazy()) loadLazy();
		return bc04untam;
	}

	/**
	 * Code 61 for bc04untam at position 60, the last column before the triples begin.
	 */
	public void setBc04untam(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04untam,novoValor)) informeAlteracao(61);
		this.bc04untam = novoValor;
	}

	/**
	 * Getter of triple 0, position 61. ormQueryCreate fills this field from idx + 61, and
	 * ormGetValores returns it in os[61].
	 */
	public Integer getBc04vlr0pi()
	{
		if (isLazy()) loadLazy();
		return bc04vlr0pi;
	}

	/**
	 * Triple 0, pi member: position 61, so the change code is 62. The same rule gives every triple
	 * N the codes 62 + 3N, 63 + 3N and 64 + 3N for its pi, tam and cd members.
	 */
	public void setBc04vlr0pi(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04vlr0pi,novoValor)) informeAlteracao(62);
		this.bc04vlr0pi = novoValor;
	}

	/**
	 * Position 62; on a lazy instance this call may be the one that loads the whole row.
	 */
	public Integer getBc04vlr0tam()
	{
		if (isLazy()) loadLazy();
		return bc04vlr0tam;
	}

	/**
	 * Position 62, code 63. A null argument is allowed and is compared and stored like any other
	 * value.
	 */
	public void setBc04vlr0tam(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04vlr0tam,novoValor)) informeAlteracao(63);
		this.bc04vlr0tam = novoValor;
	}

	public Integer getBc04vlr0cd()
	{
		if (isLazy()) loadLazy();
		return bc04vlr0cd;
	}

	/**
	 * cd member of triple 0: position 63, code 64. It is the last slot before triple 1 starts at
	 * 64.
	 */
	public void setBc04vlr0cd(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04vlr0cd,novoValor)) informeAlteracao(64);
		this.bc04vlr0cd = novoValor;
	}

	public Integer getBc04vlr1pi()
	{
		if (isLazy()) loadLazy();
		return bc04vlr1pi;
	}

	/**
	 * Triple 1 starts right after triple 0: position 64, code 65.
	 */
	public void setBc04vlr1pi(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04vlr1pi,novoValor)) informeAlteracao(65);
		this.bc04vlr1pi = novoValor;
	}

	public Integer getBc04vlr1tam()
	{
		if (isLazy()) loadLazy();
		return bc04vlr1tam;
	}

	public void setBc04vlr1tam(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04vlr1tam,novoValor)) informeAlteracao(66);
		this.bc04vlr1tam = novoValor;
	}

	public Integer getBc04vlr1cd()
	{
		if (isLazy()) loadLazy();
		return bc04vlr1cd;
	}

	/**
	 * Position 66, code 67, closing triple 1.
	 */
	public void setBc04vlr1cd(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04vlr1cd,novoValor)) informeAlteracao(67);
		this.bc04vlr1cd = novoValor;
	}

	public Integer getBc04vlr2pi()
	{
		if (isLazy()) loadLazy();
		return bc04vlr2pi;
	}

	public void setBc04vlr2pi(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04vlr2pi,novoValor)) informeAlteracao(68);
		this.bc04vlr2pi = novoValor;
	}

	/**
	 * Getter for position 68; ormQueryCreate reads it from idx + 68.
	 */
	public Integer getBc04vlr2tam()
	{
		if (isLazy()) loadLazy();
		return bc04vlr2tam;
	}

	public void setBc04vlr2tam(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04vlr2tam,novoValor)) informeAlteracao(69);
		this.bc04vlr2tam = novoValor;
	}

	public Integer getBc04vlr2cd()
	{
		if (isLazy()) loadLazy();
		return bc04vlr2cd;
	}

	public void setBc04vlr2cd(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04vlr2cd,novoValor)) informeAlteracao(70);
		this.bc04vlr2cd = novoValor;
	}

	public Integer getBc04vlr3pi()
	{
		if (isLazy()) loadLazy();
		return bc04vlr3pi;
	}

	/**
	 * Triple 3 starts at 61 + 3 × 3 = 70, so this setter reports code 71.
	 */
	public void setBc04vlr3pi(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04vlr3pi,novoValor)) informeAlteracao(71);
		this.bc04vlr3pi = novoValor;
	}

	public Integer getBc04vlr3tam()
	{
		if (isLazy()) loadLazy();
		return bc04vlr3tam;
	}

	public void setBc04vlr3tam(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04vlr3tam,novoValor)) informeAlteracao(72);
		this.bc04vlr3tam = novoValor;
	}

	public Integer getBc04vlr3cd()
	{
		if (isLazy()) loadLazy();
		return bc04vlr3cd;
	}

	public void setBc04vlr3cd(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04vlr3cd,novoValor)) informeAlteracao(73);
		this.bc04vlr3cd = novoValor;
	}

	public Integer getBc04vlr4pi()
	{
		if (isLazy()) loadLazy();
		return bc04vlr4pi;
	}

	public void setBc04vlr4pi(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04vlr4pi,novoValor)) informeAlteracao(74);
		this.bc04vlr4pi = novoValor;
	}

	public Integer getBc04vlr4tam()
	{
		if (isLazy()) loadLazy();
		return bc04vlr4tam;
	}

	public void setBc04vlr4tam(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04vlr4tam,novoValor)) informeAlteracao(75);
		this.bc04vlr4tam = novoValor;
	}

	public Integer getBc04vlr4cd()
	{
		if (isLazy()) loadLazy();
		return bc04vlr4cd;
	}

	public void setBc04vlr4cd(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04vlr4cd,novoValor)) informeAlteracao(76);
		this.bc04vlr4cd = novoValor;
	}

	public Integer getBc04vlr5pi()
	{
		if (isLazy()) loadLazy();
		return bc04vlr5pi;
	}

	/**
	 * Triple 5: 61 + 15 = 76, so the pi code is 77.
	 */
	public void setBc04vlr5pi(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04vlr5pi,novoValor)) informeAlteracao(77);
		this.bc04vlr5pi = novoValor;
	}

	/**
	 * Position 77; its value goes to os[77] in ormGetValores.
	 */
	public Integer getBc04vlr5tam()
	{
		if (isLazy()) loadLazy();
		return bc04vlr5tam;
	}

	public void setBc04vlr5tam(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04vlr5tam,novoValor)) informeAlteracao(78);
		this.bc04vlr5tam = novoValor;
	}

	public Integer getBc04vlr5cd()
	{
		if (isLazy()) loadLazy();
		return bc04vlr5cd;
	}

	/**
	 * Position 78, code 79.
	 */
	public void setBc04vlr5cd(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04vlr5cd,novoValor)) informeAlteracao(79);
		this.bc04vlr5cd = novoValor;
	}

	public Integer getBc04vlr6pi()
	{
		if (isLazy()) loadLazy();
		return bc04vlr6pi;
	}

	public void setBc04vlr6pi(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04vlr6pi,novoValor)) informeAlteracao(80);
		this.bc04vlr6pi = novoValor;
	}

	public Integer getBc04vlr6tam()
	{
		if (isLazy()) loadLazy();
		return bc04vlr6tam;
	}

	public void setBc04vlr6tam(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04vlr6tam,novoValor)) informeAlteracao(81);
		this.bc04vlr6tam = novoValor;
	}

	public Integer getBc04vlr6cd()
	{
		if (isLazy()) loadLazy();
		return bc04vlr6cd;
	}

	public void setBc04vlr6cd(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04vlr6cd,novoValor)) informeAlteracao(82);
		this.bc04vlr6cd = novoValor;
	}

	public Integer getBc04vlr7pi()
	{
		if (isLazy()) loadLazy();
		return bc04vlr7pi;
	}

	public void setBc04vlr7pi(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04vlr7pi,novoValor)) informeAlteracao(83);
		this.bc04vlr7pi = novoValor;
	}

	public Integer getBc04vlr7tam()
	{
		if (isLazy()) loadLazy();
		return bc04vlr7tam;
	}

	public void setBc04vlr7tam(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04vlr7tam,novoValor)) informeAlteracao(84);
		this.bc04vlr7tam = novoValor;
	}

	public Integer getBc04vlr7cd()
	{
		if (isLazy()) loadLazy();
		return bc04vlr7cd;
	}

	public void setBc04vlr7cd(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04vlr7cd,novoValor)) informeAlteracao(85);
		this.bc04vlr7cd = novoValor;
	}

	public Integer getBc04vlr8pi()
	{
		if (isLazy()) loadLazy();
		return bc04vlr8pi;
	}

	public void setBc04vlr8pi(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04vlr8pi,novoValor)) informeAlteracao(86);
		this.bc04vlr8pi = novoValor;
	}

	public Integer getBc04vlr8tam()
	{
		if (isLazy()) loadLazy();
		return bc04vlr8tam;
	}

	public void setBc04vlr8tam(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04vlr8tam,novoValor)) informeAlteracao(87);
		this.bc04vlr8tam = novoValor;
	}

	public Integer getBc04vlr8cd()
	{
		if (isLazy()) loadLazy();
		return bc04vlr8cd;
	}

	public void setBc04vlr8cd(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04vlr8cd,novoValor)) informeAlteracao(88);
		this.bc04vlr8cd = novoValor;
	}

	public Integer getBc04vlr9pi()
	{
		if (isLazy()) loadLazy();
		return bc04vlr9pi;
	}

	/**
	 * Triple 9 starts at 88, so the pi code is 89.
	 */
	public void setBc04vlr9pi(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04vlr9pi,novoValor)) informeAlteracao(89);
		this.bc04vlr9pi = novoValor;
	}

	public Integer getBc04vlr9tam()
	{
		if (isLazy()) loadLazy();
		return bc04vlr9tam;
	}

	public void setBc04vlr9tam(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04vlr9tam,novoValor)) informeAlteracao(90);
		this.bc04vlr9tam = novoValor;
	}

	public Integer getBc04vlr9cd()
	{
		if (isLazy()) loadLazy();
		return bc04vlr9cd;
	}

	public void setBc04vlr9cd(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04vlr9cd,novoValor)) informeAlteracao(91);
		this.bc04vlr9cd = novoValor;
	}

	public Integer getBc04vlr10pi()
	{
		if (isLazy()) loadLazy();
		return bc04vlr10pi;
	}

	/**
	 * Triple 10 covers positions 91 to 93, so this pi setter reports 92.
	 */
	public void setBc04vlr10pi(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04vlr10pi,novoValor)) informeAlteracao(92);
		this.bc04vlr10pi = novoValor;
	}

	public Integer getBc04vlr10tam()
	{
		if (isLazy()) loadLazy();
		return bc04vlr10tam;
	}

	public void setBc04vlr10tam(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04vlr10tam,novoValor)) informeAlteracao(93);
		this.bc04vlr10tam = novoValor;
	}

	public Integer getBc04vlr10cd()
	{
		if (isLazy()) loadLazy();
		return bc04vlr10cd;
	}

	public void setBc04vlr10cd(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04vlr10cd,novoValor)) informeAlteracao(94);
		this.bc04vlr10cd = novoValor;
	}

	public Integer getBc04vlr11pi()
	{
		if (isLazy()) loadLazy();
		return bc04vlr11pi;
	}

	public void setBc04vlr11pi(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04vlr11pi,novoValor)) informeAlteracao(95);
		this.bc04vlr11pi = novoValor;
	}

	public Integer getBc04vlr11tam()
	{
		if (isLazy()) loadLazy();
		return bc04vlr11tam;
	}

	public void setBc04vlr11tam(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04vlr11tam,novoValor)) informeAlteracao(96);
		this.bc04vlr11tam = novoValor;
	}

	public Integer getBc04vlr11cd()
	{
		if (isLazy()) loadLazy();
		return bc04vlr11cd;
	}

	public void setBc04vlr11cd(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04vlr11cd,novoValor)) informeAlteracao(97);
		this.bc04vlr11cd = novoValor;
	}

	public Integer getBc04vlr12pi()
	{
		if (isLazy()) loadLazy();
		return bc04vlr12pi;
	}

	public void setBc04vlr12pi(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04vlr12pi,novoValor)) informeAlteracao(98);
		this.bc04vlr12pi = novoValor;
	}

	/**
	 * Getter for position 98, read by ormQueryCreate from idx + 98.
	 */
	public Integer getBc04vlr12tam()
	{
		if (isLazy()) loadLazy();
		return bc04vlr12tam;
	}

	public void setBc04vlr12tam(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04vlr12tam,novoValor)) informeAlteracao(99);
		this.bc04vlr12tam = novoValor;
	}

	public Integer getBc04vlr12cd()
	{
		if (isLazy()) loadLazy();
		return bc04vlr12cd;
	}

	/**
	 * Position 99, code 100. This is the first setter whose change code has three digits.
	 */
	public void setBc04vlr12cd(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04vlr12cd,novoValor)) informeAlteracao(100);
		this.bc04vlr12cd = novoValor;
	}

	public Integer getBc04vlr13pi()
	{
		if (isLazy()) loadLazy();
		return bc04vlr13pi;
	}

	/**
	 * Triple 13 starts at 100, so the pi code is 101.
	 */
	public void setBc04vlr13pi(Integer novoValor)
	{
		if (isLazy()) loadLazy();
		if (getValorId() != null && !isEquals(this.bc04vlr13pi,novoValor)) informeAlteracao(101);
		this.bc04vlr13pi = novoValor;
	}

	/**
	 * Only the brace style changes from here; the body is still the lazy check and return. The
	 * value sits at position 101.
	 */
	public Integer getBc04vlr13tam() {
		if (isLazy()) loadLazy();
		return bc04vlr13tam;
	}
	/**
	 * Position 101, code 102. The parameter shadows the field, so the stored value is
	 * this.bc04vlr13tam.
	 */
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
	/**
	 * Triple 17 starts at 112, so the pi code is 113.
	 */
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
	/**
	 * Triple 20 starts at 121, so the pi code is 122.
	 */
	public void setBc04vlr20pi(Integer bc04vlr20pi) {
		if (isLazy()) loadLazy();
		if (getValorId()!=null && !isEquals(this.bc04vlr20pi, bc04vlr20pi)) informeAlteracao(122);
		this.bc04vlr20pi = bc04vlr20pi;
	}
	/**
	 * Getter for position 122.
	 */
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
	/**
	 * Position 144 = 61 + 3 × 27 + 2, so the cd code is 145.
	 */
	public void setBc04vlr27cd(Integer bc04vlr27cd) {
		if (isLazy()) loadLazy();
		if (getValorId()!=null && !isEquals(this.bc04vlr27cd, bc04vlr27cd)) informeAlteracao(145);
		this.bc04vlr27cd = bc04vlr27cd;
	}
        
    /**
     * Another layout begins here with unchanged behaviour. Triple 28 starts at 61 + 84 = 145.
     */
    public Integer getBc04vlr28pi ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr28pi;
            }
	
    /**
     * Position 145, code 146.
     */
    public void setBc04vlr28pi (Integer bc04vlr28pi)
	        {
        if (isLazy())
         loadLazy();
        // The condition spans two lines. informeAlteracao(146) is its only dependent statement,
        // and the assignment below runs in every case.
        if (getValorId() != null && !isEquals(this.bc04vlr28pi, bc04vlr28pi))
         informeAlteracao (146);
        this.bc04vlr28pi = bc04vlr28pi;
            }
	
    public Integer getBc04vlr28tam ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr28tam;
            }
	
    public void setBc04vlr28tam (Integer bc04vlr28tam)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr28tam, bc04vlr28tam))
         informeAlteracao (147);
        this.bc04vlr28tam = bc04vlr28tam;
            }
	
    public Integer getBc04vlr28cd ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr28cd;
            }
	
    public void setBc04vlr28cd (Integer bc04vlr28cd)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr28cd, bc04vlr28cd))
         informeAlteracao (148);
        this.bc04vlr28cd = bc04vlr28cd;
            }
	
    public Integer getBc04vlr29pi ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr29pi;
            }
	
    public void setBc04vlr29pi (Integer bc04vlr29pi)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr29pi, bc04vlr29pi))
         informeAlteracao (149);
        this.bc04vlr29pi = bc04vlr29pi;
            }
	
    public Integer getBc04vlr29tam ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr29tam;
            }
	
    public void setBc04vlr29tam (Integer bc04vlr29tam)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr29tam, bc04vlr29tam))
         informeAlteracao (150);
        this.bc04vlr29tam = bc04vlr29tam;
            }
	
    public Integer getBc04vlr29cd ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr29cd;
            }
	
    public void setBc04vlr29cd (Integer bc04vlr29cd)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr29cd, bc04vlr29cd))
         informeAlteracao (151);
        this.bc04vlr29cd = bc04vlr29cd;
            }
	
    public Integer getBc04vlr30pi ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr30pi;
            }
	
    public void setBc04vlr30pi (Integer bc04vlr30pi)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr30pi, bc04vlr30pi))
         informeAlteracao (152);
        this.bc04vlr30pi = bc04vlr30pi;
            }
	
    /**
     * Getter for position 152.
     */
    public Integer getBc04vlr30tam ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr30tam;
            }
	
    /**
     * Position 152, code 153.
     */
    public void setBc04vlr30tam (Integer bc04vlr30tam)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr30tam, bc04vlr30tam))
         informeAlteracao (153);
        this.bc04vlr30tam = bc04vlr30tam;
            }
	
    public Integer getBc04vlr30cd ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr30cd;
            }
	
    public void setBc04vlr30cd (Integer bc04vlr30cd)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr30cd, bc04vlr30cd))
         informeAlteracao (154);
        this.bc04vlr30cd = bc04vlr30cd;
            }
	
    public Integer getBc04vlr31pi ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr31pi;
            }
	
    public void setBc04vlr31pi (Integer bc04vlr31pi)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr31pi, bc04vlr31pi))
         informeAlteracao (155);
        this.bc04vlr31pi = bc04vlr31pi;
            }
	
    public Integer getBc04vlr31tam ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr31tam;
            }
	
    public void setBc04vlr31tam (Integer bc04vlr31tam)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr31tam, bc04vlr31tam))
         informeAlteracao (156);
        this.bc04vlr31tam = bc04vlr31tam;
            }
	
    public Integer getBc04vlr31cd ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr31cd;
            }
	
    public void setBc04vlr31cd (Integer bc04vlr31cd)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr31cd, bc04vlr31cd))
         informeAlteracao (157);
        this.bc04vlr31cd = bc04vlr31cd;
            }
	
    public Integer getBc04vlr32pi ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr32pi;
            }
	
    public void setBc04vlr32pi (Integer bc04vlr32pi)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr32pi, bc04vlr32pi))
         informeAlteracao (158);
        this.bc04vlr32pi = bc04vlr32pi;
            }
	
    public Integer getBc04vlr32tam ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr32tam;
            }
	
    public void setBc04vlr32tam (Integer bc04vlr32tam)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr32tam, bc04vlr32tam))
         informeAlteracao (159);
        this.bc04vlr32tam = bc04vlr32tam;
            }
	
    public Integer getBc04vlr32cd ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr32cd;
            }
	
    public void setBc04vlr32cd (Integer bc04vlr32cd)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr32cd, bc04vlr32cd))
         informeAlteracao (160);
        this.bc04vlr32cd = bc04vlr32cd;
            }
	
    public Integer getBc04vlr33pi ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr33pi;
            }
	
    /**
     * Triple 33 starts at 160, so the pi code is 161.
     */
    public void setBc04vlr33pi (Integer bc04vlr33pi)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr33pi, bc04vlr33pi))
         informeAlteracao (161);
        this.bc04vlr33pi = bc04vlr33pi;
            }
	
    public Integer getBc04vlr33tam ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr33tam;
            }
	
    public void setBc04vlr33tam (Integer bc04vlr33tam)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr33tam, bc04vlr33tam))
         informeAlteracao (162);
        this.bc04vlr33tam = bc04vlr33tam;
            }
	
    public Integer getBc04vlr33cd ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr33cd;
            }
	
    public void setBc04vlr33cd (Integer bc04vlr33cd)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr33cd, bc04vlr33cd))
         informeAlteracao (163);
        this.bc04vlr33cd = bc04vlr33cd;
            }
	
    public Integer getBc04vlr34pi ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr34pi;
            }
	
    public void setBc04vlr34pi (Integer bc04vlr34pi)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr34pi, bc04vlr34pi))
         informeAlteracao (164);
        this.bc04vlr34pi = bc04vlr34pi;
            }
	
    public Integer getBc04vlr34tam ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr34tam;
            }
	
    public void setBc04vlr34tam (Integer bc04vlr34tam)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr34tam, bc04vlr34tam))
         informeAlteracao (165);
        this.bc04vlr34tam = bc04vlr34tam;
            }
	
    public Integer getBc04vlr34cd ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr34cd;
            }
	
    public void setBc04vlr34cd (Integer bc04vlr34cd)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr34cd, bc04vlr34cd))
         informeAlteracao (166);
        this.bc04vlr34cd = bc04vlr34cd;
            }
	
    public Integer getBc04vlr35pi ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr35pi;
            }
	
    public void setBc04vlr35pi (Integer bc04vlr35pi)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr35pi, bc04vlr35pi))
         informeAlteracao (167);
        this.bc04vlr35pi = bc04vlr35pi;
            }
	
    /**
     * Getter for position 167, read from idx + 167.
     */
    public Integer getBc04vlr35tam ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr35tam;
            }
	
    public void setBc04vlr35tam (Integer bc04vlr35tam)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr35tam, bc04vlr35tam))
         informeAlteracao (168);
        this.bc04vlr35tam = bc04vlr35tam;
            }
	
    public Integer getBc04vlr35cd ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr35cd;
            }
	
    /**
     * Position 168 = 61 + 105 + 2, so the cd code is 169.
     */
    public void setBc04vlr35cd (Integer bc04vlr35cd)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr35cd, bc04vlr35cd))
         informeAlteracao (169);
        this.bc04vlr35cd = bc04vlr35cd;
            }
	
    public Integer getBc04vlr36pi ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr36pi;
            }
	
    public void setBc04vlr36pi (Integer bc04vlr36pi)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr36pi, bc04vlr36pi))
         informeAlteracao (170);
        this.bc04vlr36pi = bc04vlr36pi;
            }
	
    public Integer getBc04vlr36tam ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr36tam;
            }
	
    public void setBc04vlr36tam (Integer bc04vlr36tam)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr36tam, bc04vlr36tam))
         informeAlteracao (171);
        this.bc04vlr36tam = bc04vlr36tam;
            }
	
    public Integer getBc04vlr36cd ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr36cd;
            }
	
    public void setBc04vlr36cd (Integer bc04vlr36cd)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr36cd, bc04vlr36cd))
         informeAlteracao (172);
        this.bc04vlr36cd = bc04vlr36cd;
            }
	
    public Integer getBc04vlr37pi ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr37pi;
            }
	
    public void setBc04vlr37pi (Integer bc04vlr37pi)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr37pi, bc04vlr37pi))
         informeAlteracao (173);
        this.bc04vlr37pi = bc04vlr37pi;
            }
	
    public Integer getBc04vlr37tam ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr37tam;
            }
	
    public void setBc04vlr37tam (Integer bc04vlr37tam)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr37tam, bc04vlr37tam))
         informeAlteracao (174);
        this.bc04vlr37tam = bc04vlr37tam;
            }
	
    public Integer getBc04vlr37cd ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr37cd;
            }
	
    public void setBc04vlr37cd (Integer bc04vlr37cd)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr37cd, bc04vlr37cd))
         informeAlteracao (175);
        this.bc04vlr37cd = bc04vlr37cd;
            }
	
    public Integer getBc04vlr38pi ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr38pi;
            }
	
    public void setBc04vlr38pi (Integer bc04vlr38pi)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr38pi, bc04vlr38pi))
         informeAlteracao (176);
        this.bc04vlr38pi = bc04vlr38pi;
            }
	
    public Integer getBc04vlr38tam ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr38tam;
            }
	
    public void setBc04vlr38tam (Integer bc04vlr38tam)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr38tam, bc04vlr38tam))
         informeAlteracao (177);
        this.bc04vlr38tam = bc04vlr38tam;
            }
	
    public Integer getBc04vlr38cd ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr38cd;
            }
	
    public void setBc04vlr38cd (Integer bc04vlr38cd)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr38cd, bc04vlr38cd))
         informeAlteracao (178);
        this.bc04vlr38cd = bc04vlr38cd;
            }
	
    public Integer getBc04vlr39pi ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr39pi;
            }
	
    public void setBc04vlr39pi (Integer bc04vlr39pi)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr39pi, bc04vlr39pi))
         informeAlteracao (179);
        this.bc04vlr39pi = bc04vlr39pi;
            }
	
    public Integer getBc04vlr39tam ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr39tam;
            }
	
    public void setBc04vlr39tam (Integer bc04vlr39tam)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr39tam, bc04vlr39tam))
         informeAlteracao (180);
        this.bc04vlr39tam = bc04vlr39tam;
            }
	
    public Integer getBc04vlr39cd ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr39cd;
            }
	
    public void setBc04vlr39cd (Integer bc04vlr39cd)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr39cd, bc04vlr39cd))
         informeAlteracao (181);
        this.bc04vlr39cd = bc04vlr39cd;
            }
	
    public Integer getBc04vlr40pi ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr40pi;
            }
	
    /**
     * Triple 40 starts at 181, so the pi code is 182.
     */
    public void setBc04vlr40pi (Integer bc04vlr40pi)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr40pi, bc04vlr40pi))
         informeAlteracao (182);
        this.bc04vlr40pi = bc04vlr40pi;
            }
	
    public Integer getBc04vlr40tam ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr40tam;
            }
	
    public void setBc04vlr40tam (Integer bc04vlr40tam)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr40tam, bc04vlr40tam))
         informeAlteracao (183);
        this.bc04vlr40tam = bc04vlr40tam;
            }
	
    public Integer getBc04vlr40cd ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr40cd;
            }
	
    public void setBc04vlr40cd (Integer bc04vlr40cd)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr40cd, bc04vlr40cd))
         informeAlteracao (184);
        this.bc04vlr40cd = bc04vlr40cd;
            }
	
    public Integer getBc04vlr41pi ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr41pi;
            }
	
    public void setBc04vlr41pi (Integer bc04vlr41pi)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr41pi, bc04vlr41pi))
         informeAlteracao (185);
        this.bc04vlr41pi = bc04vlr41pi;
            }
	
    public Integer getBc04vlr41tam ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr41tam;
            }
	
    public void setBc04vlr41tam (Integer bc04vlr41tam)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr41tam, bc04vlr41tam))
         informeAlteracao (186);
        this.bc04vlr41tam = bc04vlr41tam;
            }
	
    public Integer getBc04vlr41cd ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr41cd;
            }
	
    public void setBc04vlr41cd (Integer bc04vlr41cd)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr41cd, bc04vlr41cd))
         informeAlteracao (187);
        this.bc04vlr41cd = bc04vlr41cd;
            }
	
    public Integer getBc04vlr42pi ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr42pi;
            }
	
    public void setBc04vlr42pi (Integer bc04vlr42pi)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr42pi, bc04vlr42pi))
         informeAlteracao (188);
        this.bc04vlr42pi = bc04vlr42pi;
            }
	
    /**
     * Getter for position 188.
     */
    public Integer getBc04vlr42tam ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr42tam;
            }
	
    public void setBc04vlr42tam (Integer bc04vlr42tam)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr42tam, bc04vlr42tam))
         informeAlteracao (189);
        this.bc04vlr42tam = bc04vlr42tam;
            }
	
	/**
	 * The layout changes again, with the same lazy check. This is position 189, the cd member of
	 * triple 42.
	 */
	public Integer getBc04vlr42cd() {
		if (isLazy())
			loadLazy();
		return bc04vlr42cd;
	}
	public void setBc04vlr42cd(Integer bc04vlr42cd) {
		if (isLazy())
			loadLazy();
		// Split condition: both the id test and isEquals must hold for code 190, matching position
		// 189, to be reported.
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr42cd, bc04vlr42cd)) 
				informeAlteracao(190);
		this.bc04vlr42cd = bc04vlr42cd;
	}
	public Integer getBc04vlr43pi() {
		if (isLazy())
			loadLazy();
		return bc04vlr43pi;
	}
	/**
	 * Triple 43 starts at 190, so the pi code is 191.
	 */
	public void setBc04vlr43pi(Integer bc04vlr43pi) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr43pi, bc04vlr43pi)) 
				informeAlteracao(191);
		this.bc04vlr43pi = bc04vlr43pi;
	}
	public Integer getBc04vlr43tam() {
		if (isLazy())
			loadLazy();
		return bc04vlr43tam;
	}
	public void setBc04vlr43tam(Integer bc04vlr43tam) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr43tam, bc04vlr43tam)) 
				informeAlteracao(192);
		this.bc04vlr43tam = bc04vlr43tam;
	}
	public Integer getBc04vlr43cd() {
		if (isLazy())
			loadLazy();
		return bc04vlr43cd;
	}
	public void setBc04vlr43cd(Integer bc04vlr43cd) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr43cd, bc04vlr43cd)) 
				informeAlteracao(193);
		this.bc04vlr43cd = bc04vlr43cd;
	}
	public Integer getBc04vlr44pi() {
		if (isLazy())
			loadLazy();
		return bc04vlr44pi;
	}
	public void setBc04vlr44pi(Integer bc04vlr44pi) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr44pi, bc04vlr44pi)) 
				informeAlteracao(194);
		this.bc04vlr44pi = bc04vlr44pi;
	}
	public Integer getBc04vlr44tam() {
		if (isLazy())
			loadLazy();
		return bc04vlr44tam;
	}
	public void setBc04vlr44tam(Integer bc04vlr44tam) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr44tam, bc04vlr44tam)) 
				informeAlteracao(195);
		this.bc04vlr44tam = bc04vlr44tam;
	}
	public Integer getBc04vlr44cd() {
		if (isLazy())
			loadLazy();
		return bc04vlr44cd;
	}
	public void setBc04vlr44cd(Integer bc04vlr44cd) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr44cd, bc04vlr44cd)) 
				informeAlteracao(196);
		this.bc04vlr44cd = bc04vlr44cd;
	}
	public Integer getBc04vlr45pi() {
		if (isLazy())
			loadLazy();
		return bc04vlr45pi;
	}
	public void setBc04vlr45pi(Integer bc04vlr45pi) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr45pi, bc04vlr45pi)) 
				informeAlteracao(197);
		this.bc04vlr45pi = bc04vlr45pi;
	}
	public Integer getBc04vlr45tam() {
		if (isLazy())
			loadLazy();
		return bc04vlr45tam;
	}
	/**
	 * Position 197, code 198.
	 */
	public void setBc04vlr45tam(Integer bc04vlr45tam) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr45tam, bc04vlr45tam)) 
				informeAlteracao(198);
		this.bc04vlr45tam = bc04vlr45tam;
	}
	public Integer getBc04vlr45cd() {
		if (isLazy())
			loadLazy();
		return bc04vlr45cd;
	}
	public void setBc04vlr45cd(Integer bc04vlr45cd) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr45cd, bc04vlr45cd)) 
				informeAlteracao(199);
		this.bc04vlr45cd = bc04vlr45cd;
	}
	public Integer getBc04vlr46pi() {
		if (isLazy())
			loadLazy();
		return bc04vlr46pi;
	}
	public void setBc04vlr46pi(Integer bc04vlr46pi) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr46pi, bc04vlr46pi)) 
				informeAlteracao(200);
		this.bc04vlr46pi = bc04vlr46pi;
	}
	public Integer getBc04vlr46tam() {
		if (isLazy())
			loadLazy();
		return bc04vlr46tam;
	}
	public void setBc04vlr46tam(Integer bc04vlr46tam) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr46tam, bc04vlr46tam)) 
				informeAlteracao(201);
		this.bc04vlr46tam = bc04vlr46tam;
	}
	public Integer getBc04vlr46cd() {
		if (isLazy())
			loadLazy();
		return bc04vlr46cd;
	}
	public void setBc04vlr46cd(Integer bc04vlr46cd) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr46cd, bc04vlr46cd)) 
				informeAlteracao(202);
		this.bc04vlr46cd = bc04vlr46cd;
	}
	public Integer getBc04vlr47pi() {
		if (isLazy())
			loadLazy();
		return bc04vlr47pi;
	}
	public void setBc04vlr47pi(Integer bc04vlr47pi) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr47pi, bc04vlr47pi)) 
				informeAlteracao(203);
		this.bc04vlr47pi = bc04vlr47pi;
	}
	public Integer getBc04vlr47tam() {
		if (isLazy())
			loadLazy();
		return bc04vlr47tam;
	}
	public void setBc04vlr47tam(Integer bc04vlr47tam) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr47tam, bc04vlr47tam)) 
				informeAlteracao(204);
		this.bc04vlr47tam = bc04vlr47tam;
	}
	public Integer getBc04vlr47cd() {
		if (isLazy())
			loadLazy();
		return bc04vlr47cd;
	}
	public void setBc04vlr47cd(Integer bc04vlr47cd) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr47cd, bc04vlr47cd)) 
				informeAlteracao(205);
		this.bc04vlr47cd = bc04vlr47cd;
	}
	public Integer getBc04vlr48pi() {
		if (isLazy())
			loadLazy();
		return bc04vlr48pi;
	}
	public void setBc04vlr48pi(Integer bc04vlr48pi) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr48pi, bc04vlr48pi)) 
				informeAlteracao(206);
		this.bc04vlr48pi = bc04vlr48pi;
	}
	public Integer getBc04vlr48tam() {
		if (isLazy())
			loadLazy();
		return bc04vlr48tam;
	}
	public void setBc04vlr48tam(Integer bc04vlr48tam) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr48tam, bc04vlr48tam)) 
				informeAlteracao(207);
		this.bc04vlr48tam = bc04vlr48tam;
	}
	public Integer getBc04vlr48cd() {
		if (isLazy())
			loadLazy();
		return bc04vlr48cd;
	}
	public void setBc04vlr48cd(Integer bc04vlr48cd) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr48cd, bc04vlr48cd)) 
				informeAlteracao(208);
		this.bc04vlr48cd = bc04vlr48cd;
	}
	public Integer getBc04vlr49pi() {
		if (isLazy())
			loadLazy();
		return bc04vlr49pi;
	}
	public void setBc04vlr49pi(Integer bc04vlr49pi) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr49pi, bc04vlr49pi)) 
				informeAlteracao(209);
		this.bc04vlr49pi = bc04vlr49pi;
	}
	public Integer getBc04vlr49tam() {
		if (isLazy())
			loadLazy();
		return bc04vlr49tam;
	}
	public void setBc04vlr49tam(Integer bc04vlr49tam) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr49tam, bc04vlr49tam)) 
				informeAlteracao(210);
		this.bc04vlr49tam = bc04vlr49tam;
	}
	public Integer getBc04vlr49cd() {
		if (isLazy())
			loadLazy();
		return bc04vlr49cd;
	}
	public void setBc04vlr49cd(Integer bc04vlr49cd) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr49cd, bc04vlr49cd)) 
				informeAlteracao(211);
		this.bc04vlr49cd = bc04vlr49cd;
	}
	public Integer getBc04vlr50pi() {
		if (isLazy())
			loadLazy();
		return bc04vlr50pi;
	}
	/**
	 * Triple 50 starts at 211, so the pi code is 212.
	 */
	public void setBc04vlr50pi(Integer bc04vlr50pi) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr50pi, bc04vlr50pi)) 
				informeAlteracao(212);
		this.bc04vlr50pi = bc04vlr50pi;
	}
	/**
	 * Getter for position 212.
	 */
	public Integer getBc04vlr50tam() {
		if (isLazy())
			loadLazy();
		return bc04vlr50tam;
	}
	public void setBc04vlr50tam(Integer bc04vlr50tam) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr50tam, bc04vlr50tam)) 
				informeAlteracao(213);
		this.bc04vlr50tam = bc04vlr50tam;
	}
	public Integer getBc04vlr50cd() {
		if (isLazy())
			loadLazy();
		return bc04vlr50cd;
	}
	public void setBc04vlr50cd(Integer bc04vlr50cd) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr50cd, bc04vlr50cd)) 
				informeAlteracao(214);
		this.bc04vlr50cd = bc04vlr50cd;
	}
	public Integer getBc04vlr51pi() {
		if (isLazy())
			loadLazy();
		return bc04vlr51pi;
	}
	public void setBc04vlr51pi(Integer bc04vlr51pi) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr51pi, bc04vlr51pi)) 
				informeAlteracao(215);
		this.bc04vlr51pi = bc04vlr51pi;
	}
	public Integer getBc04vlr51tam() {
		if (isLazy())
			loadLazy();
		return bc04vlr51tam;
	}
	public void setBc04vlr51tam(Integer bc04vlr51tam) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr51tam, bc04vlr51tam)) 
				informeAlteracao(216);
		this.bc04vlr51tam = bc04vlr51tam;
	}
	public Integer getBc04vlr51cd() {
		if (isLazy())
			loadLazy();
		return bc04vlr51cd;
	}
	public void setBc04vlr51cd(Integer bc04vlr51cd) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr51cd, bc04vlr51cd)) 
				informeAlteracao(217);
		this.bc04vlr51cd = bc04vlr51cd;
	}
	public Integer getBc04vlr52pi() {
		if (isLazy())
			loadLazy();
		return bc04vlr52pi;
	}
	public void setBc04vlr52pi(Integer bc04vlr52pi) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr52pi, bc04vlr52pi)) 
				informeAlteracao(218);
		this.bc04vlr52pi = bc04vlr52pi;
	}
	public Integer getBc04vlr52tam() {
		if (isLazy())
			loadLazy();
		return bc04vlr52tam;
	}
	public void setBc04vlr52tam(Integer bc04vlr52tam) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr52tam, bc04vlr52tam)) 
				informeAlteracao(219);
		this.bc04vlr52tam = bc04vlr52tam;
	}
	public Integer getBc04vlr52cd() {
		if (isLazy())
			loadLazy();
		return bc04vlr52cd;
	}
	public void setBc04vlr52cd(Integer bc04vlr52cd) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr52cd, bc04vlr52cd)) 
				informeAlteracao(220);
		this.bc04vlr52cd = bc04vlr52cd;
	}
	public Integer getBc04vlr53pi() {
		if (isLazy())
			loadLazy();
		return bc04vlr53pi;
	}
	public void setBc04vlr53pi(Integer bc04vlr53pi) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr53pi, bc04vlr53pi)) 
				informeAlteracao(221);
		this.bc04vlr53pi = bc04vlr53pi;
	}
	public Integer getBc04vlr53tam() {
		if (isLazy())
			loadLazy();
		return bc04vlr53tam;
	}
	public void setBc04vlr53tam(Integer bc04vlr53tam) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr53tam, bc04vlr53tam)) 
				informeAlteracao(222);
		this.bc04vlr53tam = bc04vlr53tam;
	}
	public Integer getBc04vlr53cd() {
		if (isLazy())
			loadLazy();
		return bc04vlr53cd;
	}
	public void setBc04vlr53cd(Integer bc04vlr53cd) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr53cd, bc04vlr53cd)) 
				informeAlteracao(223);
		this.bc04vlr53cd = bc04vlr53cd;
	}
	public Integer getBc04vlr54pi() {
		if (isLazy())
			loadLazy();
		return bc04vlr54pi;
	}
	public void setBc04vlr54pi(Integer bc04vlr54pi) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr54pi, bc04vlr54pi)) 
				informeAlteracao(224);
		this.bc04vlr54pi = bc04vlr54pi;
	}
	public Integer getBc04vlr54tam() {
		if (isLazy())
			loadLazy();
		return bc04vlr54tam;
	}
	public void setBc04vlr54tam(Integer bc04vlr54tam) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr54tam, bc04vlr54tam)) 
				informeAlteracao(225);
		this.bc04vlr54tam = bc04vlr54tam;
	}
	public Integer getBc04vlr54cd() {
		if (isLazy())
			loadLazy();
		return bc04vlr54cd;
	}
	public void setBc04vlr54cd(Integer bc04vlr54cd) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr54cd, bc04vlr54cd)) 
				informeAlteracao(226);
		this.bc04vlr54cd = bc04vlr54cd;
	}
	public Integer getBc04vlr55pi() {
		if (isLazy())
			loadLazy();
		return bc04vlr55pi;
	}
	public void setBc04vlr55pi(Integer bc04vlr55pi) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr55pi, bc04vlr55pi)) 
				informeAlteracao(227);
		this.bc04vlr55pi = bc04vlr55pi;
	}
	/**
	 * Getter for position 227.
	 */
	public Integer getBc04vlr55tam() {
		if (isLazy())
			loadLazy();
		return bc04vlr55tam;
	}
	public void setBc04vlr55tam(Integer bc04vlr55tam) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr55tam, bc04vlr55tam)) 
				informeAlteracao(228);
		this.bc04vlr55tam = bc04vlr55tam;
	}
	public Integer getBc04vlr55cd() {
		if (isLazy())
			loadLazy();
		return bc04vlr55cd;
	}
	/**
	 * Position 228 = 61 + 165 + 2, so the cd code is 229.
	 */
	public void setBc04vlr55cd(Integer bc04vlr55cd) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr55cd, bc04vlr55cd)) 
				informeAlteracao(229);
		this.bc04vlr55cd = bc04vlr55cd;
	}
	public Integer getBc04vlr56pi() {
		if (isLazy())
			loadLazy();
		return bc04vlr56pi;
	}
	public void setBc04vlr56pi(Integer bc04vlr56pi) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr56pi, bc04vlr56pi)) 
				informeAlteracao(230);
		this.bc04vlr56pi = bc04vlr56pi;
	}
	public Integer getBc04vlr56tam() {
		if (isLazy())
			loadLazy();
		return bc04vlr56tam;
	}
	public void setBc04vlr56tam(Integer bc04vlr56tam) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr56tam, bc04vlr56tam)) 
				informeAlteracao(231);
		this.bc04vlr56tam = bc04vlr56tam;
	}
	public Integer getBc04vlr56cd() {
		if (isLazy())
			loadLazy();
		return bc04vlr56cd;
	}
	public void setBc04vlr56cd(Integer bc04vlr56cd) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr56cd, bc04vlr56cd)) 
				informeAlteracao(232);
		this.bc04vlr56cd = bc04vlr56cd;
	}
	public Integer getBc04vlr57pi() {
		if (isLazy())
			loadLazy();
		return bc04vlr57pi;
	}
	/**
	 * Triple 57 starts at 232, so the pi code is 233.
	 */
	public void setBc04vlr57pi(Integer bc04vlr57pi) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr57pi, bc04vlr57pi)) 
				informeAlteracao(233);
		this.bc04vlr57pi = bc04vlr57pi;
	}
	//LE
	public Integer getBc04vlr57tam() {
		// Loads first, then returns the value that ormQueryCreate took from idx + 233.
		if (isLazy())
			loadLazy();
		return bc04vlr57tam;
	}
	// PROPRIEDADE : bc04vlr57tam
	public void setBc04vlr57tam(Integer bc04vlr57tam) {
		if (isLazy())
			loadLazy();
		// Position 233, code 234.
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
		// Triple 60 starts at 241, so the pi code is 242.
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr60pi, bc04vlr60pi)) 
				informeAlteracao(242);
		this.bc04vlr60pi = bc04vlr60pi;
	}
	//LE
	public Integer getBc04vlr60tam() {
		// Getter body for position 242.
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
		// Triple 64 starts at 61 + 192 = 253, so the pi code is 254.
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
		// Position 255, code 256.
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
		// Triple 65 starts at 256, so the pi code is 257.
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
		// Triple 70 starts at 271, so the pi code is 272.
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
		// Position 276, code 277, closing triple 71.
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr71cd, bc04vlr71cd)) 
				informeAlteracao(277);
		this.bc04vlr71cd = bc04vlr71cd;
	}
	/**
	 * Method headers are written out again from here. This getter reads position 277.
	 */
	public Integer getBc04vlr72pi() {
		if (isLazy())
			loadLazy();
		return bc04vlr72pi;
	}
	/**
	 * Position 277, code 278.
	 */
	public void setBc04vlr72pi(Integer bc04vlr72pi) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr72pi, bc04vlr72pi)) 
				informeAlteracao(278);
		this.bc04vlr72pi = bc04vlr72pi;
	}
	public Integer getBc04vlr72tam() {
		if (isLazy())
			loadLazy();
		return bc04vlr72tam;
	}
	public void setBc04vlr72tam(Integer bc04vlr72tam) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr72tam, bc04vlr72tam)) 
				informeAlteracao(279);
		this.bc04vlr72tam = bc04vlr72tam;
	}
	public Integer getBc04vlr72cd() {
		if (isLazy())
			loadLazy();
		return bc04vlr72cd;
	}
	public void setBc04vlr72cd(Integer bc04vlr72cd) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr72cd, bc04vlr72cd)) 
				informeAlteracao(280);
		this.bc04vlr72cd = bc04vlr72cd;
	}
	public Integer getBc04vlr73pi() {
		if (isLazy())
			loadLazy();
		return bc04vlr73pi;
	}
	public void setBc04vlr73pi(Integer bc04vlr73pi) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr73pi, bc04vlr73pi)) 
				informeAlteracao(281);
		this.bc04vlr73pi = bc04vlr73pi;
	}
	public Integer getBc04vlr73tam() {
		if (isLazy())
			loadLazy();
		return bc04vlr73tam;
	}
	public void setBc04vlr73tam(Integer bc04vlr73tam) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr73tam, bc04vlr73tam)) 
				informeAlteracao(282);
		this.bc04vlr73tam = bc04vlr73tam;
	}
	public Integer getBc04vlr73cd() {
		if (isLazy())
			loadLazy();
		return bc04vlr73cd;
	}
	public void setBc04vlr73cd(Integer bc04vlr73cd) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr73cd, bc04vlr73cd)) 
				informeAlteracao(283);
		this.bc04vlr73cd = bc04vlr73cd;
	}
	public Integer getBc04vlr74pi() {
		if (isLazy())
			loadLazy();
		return bc04vlr74pi;
	}
	public void setBc04vlr74pi(Integer bc04vlr74pi) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr74pi, bc04vlr74pi)) 
				informeAlteracao(284);
		this.bc04vlr74pi = bc04vlr74pi;
	}
	public Integer getBc04vlr74tam() {
		if (isLazy())
			loadLazy();
		return bc04vlr74tam;
	}
	public void setBc04vlr74tam(Integer bc04vlr74tam) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr74tam, bc04vlr74tam)) 
				informeAlteracao(285);
		this.bc04vlr74tam = bc04vlr74tam;
	}
	public Integer getBc04vlr74cd() {
		if (isLazy())
			loadLazy();
		return bc04vlr74cd;
	}
	public void setBc04vlr74cd(Integer bc04vlr74cd) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr74cd, bc04vlr74cd)) 
				informeAlteracao(286);
		this.bc04vlr74cd = bc04vlr74cd;
	}
	public Integer getBc04vlr75pi() {
		if (isLazy())
			loadLazy();
		return bc04vlr75pi;
	}
	/**
	 * Triple 75 starts at 286, so the pi code is 287.
	 */
	public void setBc04vlr75pi(Integer bc04vlr75pi) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr75pi, bc04vlr75pi)) 
				informeAlteracao(287);
		this.bc04vlr75pi = bc04vlr75pi;
	}
	public Integer getBc04vlr75tam() {
		if (isLazy())
			loadLazy();
		return bc04vlr75tam;
	}
	public void setBc04vlr75tam(Integer bc04vlr75tam) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr75tam, bc04vlr75tam)) 
				informeAlteracao(288);
		this.bc04vlr75tam = bc04vlr75tam;
	}
	public Integer getBc04vlr75cd() {
		if (isLazy())
			loadLazy();
		return bc04vlr75cd;
	}
	public void setBc04vlr75cd(Integer bc04vlr75cd) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr75cd, bc04vlr75cd)) 
				informeAlteracao(289);
		this.bc04vlr75cd = bc04vlr75cd;
	}
	public Integer getBc04vlr76pi() {
		if (isLazy())
			loadLazy();
		return bc04vlr76pi;
	}
	public void setBc04vlr76pi(Integer bc04vlr76pi) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr76pi, bc04vlr76pi)) 
				informeAlteracao(290);
		this.bc04vlr76pi = bc04vlr76pi;
	}
	public Integer getBc04vlr76tam() {
		if (isLazy())
			loadLazy();
		return bc04vlr76tam;
	}
	public void setBc04vlr76tam(Integer bc04vlr76tam) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr76tam, bc04vlr76tam)) 
				informeAlteracao(291);
		this.bc04vlr76tam = bc04vlr76tam;
	}
	public Integer getBc04vlr76cd() {
		if (isLazy())
			loadLazy();
		return bc04vlr76cd;
	}
	public void setBc04vlr76cd(Integer bc04vlr76cd) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr76cd, bc04vlr76cd)) 
				informeAlteracao(292);
		this.bc04vlr76cd = bc04vlr76cd;
	}
	public Integer getBc04vlr77pi() {
		if (isLazy())
			loadLazy();
		return bc04vlr77pi;
	}
	public void setBc04vlr77pi(Integer bc04vlr77pi) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr77pi, bc04vlr77pi)) 
				informeAlteracao(293);
		this.bc04vlr77pi = bc04vlr77pi;
	}
	public Integer getBc04vlr77tam() {
		if (isLazy())
			loadLazy();
		return bc04vlr77tam;
	}
	public void setBc04vlr77tam(Integer bc04vlr77tam) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr77tam, bc04vlr77tam)) 
				informeAlteracao(294);
		this.bc04vlr77tam = bc04vlr77tam;
	}
	public Integer getBc04vlr77cd() {
		if (isLazy())
			loadLazy();
		return bc04vlr77cd;
	}
	public void setBc04vlr77cd(Integer bc04vlr77cd) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr77cd, bc04vlr77cd)) 
				informeAlteracao(295);
		this.bc04vlr77cd = bc04vlr77cd;
	}
	public Integer getBc04vlr78pi() {
		if (isLazy())
			loadLazy();
		return bc04vlr78pi;
	}
	public void setBc04vlr78pi(Integer bc04vlr78pi) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr78pi, bc04vlr78pi)) 
				informeAlteracao(296);
		this.bc04vlr78pi = bc04vlr78pi;
	}
	public Integer getBc04vlr78tam() {
		if (isLazy())
			loadLazy();
		return bc04vlr78tam;
	}
	public void setBc04vlr78tam(Integer bc04vlr78tam) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr78tam, bc04vlr78tam)) 
				informeAlteracao(297);
		this.bc04vlr78tam = bc04vlr78tam;
	}
	public Integer getBc04vlr78cd() {
		if (isLazy())
			loadLazy();
		return bc04vlr78cd;
	}
	public void setBc04vlr78cd(Integer bc04vlr78cd) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr78cd, bc04vlr78cd)) 
				informeAlteracao(298);
		this.bc04vlr78cd = bc04vlr78cd;
	}
	public Integer getBc04vlr79pi() {
		if (isLazy())
			loadLazy();
		return bc04vlr79pi;
	}
	public void setBc04vlr79pi(Integer bc04vlr79pi) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr79pi, bc04vlr79pi)) 
				informeAlteracao(299);
		this.bc04vlr79pi = bc04vlr79pi;
	}
	public Integer getBc04vlr79tam() {
		if (isLazy())
			loadLazy();
		return bc04vlr79tam;
	}
	public void setBc04vlr79tam(Integer bc04vlr79tam) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr79tam, bc04vlr79tam)) 
				informeAlteracao(300);
		this.bc04vlr79tam = bc04vlr79tam;
	}
	public Integer getBc04vlr79cd() {
		if (isLazy())
			loadLazy();
		return bc04vlr79cd;
	}
	public void setBc04vlr79cd(Integer bc04vlr79cd) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr79cd, bc04vlr79cd)) 
				informeAlteracao(301);
		this.bc04vlr79cd = bc04vlr79cd;
	}
	public Integer getBc04vlr80pi() {
		if (isLazy())
			loadLazy();
		return bc04vlr80pi;
	}
	/**
	 * Triple 80 starts at 301, so the pi code is 302.
	 */
	public void setBc04vlr80pi(Integer bc04vlr80pi) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr80pi, bc04vlr80pi)) 
				informeAlteracao(302);
		this.bc04vlr80pi = bc04vlr80pi;
	}
	public Integer getBc04vlr80tam() {
		if (isLazy())
			loadLazy();
		return bc04vlr80tam;
	}
	public void setBc04vlr80tam(Integer bc04vlr80tam) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr80tam, bc04vlr80tam)) 
				informeAlteracao(303);
		this.bc04vlr80tam = bc04vlr80tam;
	}
	public Integer getBc04vlr80cd() {
		if (isLazy())
			loadLazy();
		return bc04vlr80cd;
	}
	public void setBc04vlr80cd(Integer bc04vlr80cd) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr80cd, bc04vlr80cd)) 
				informeAlteracao(304);
		this.bc04vlr80cd = bc04vlr80cd;
	}
	public Integer getBc04vlr81pi() {
		if (isLazy())
			loadLazy();
		return bc04vlr81pi;
	}
	public void setBc04vlr81pi(Integer bc04vlr81pi) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr81pi, bc04vlr81pi)) 
				informeAlteracao(305);
		this.bc04vlr81pi = bc04vlr81pi;
	}
	public Integer getBc04vlr81tam() {
		if (isLazy())
			loadLazy();
		return bc04vlr81tam;
	}
	public void setBc04vlr81tam(Integer bc04vlr81tam) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr81tam, bc04vlr81tam)) 
				informeAlteracao(306);
		this.bc04vlr81tam = bc04vlr81tam;
	}
	public Integer getBc04vlr81cd() {
		if (isLazy())
			loadLazy();
		return bc04vlr81cd;
	}
	public void setBc04vlr81cd(Integer bc04vlr81cd) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr81cd, bc04vlr81cd)) 
				informeAlteracao(307);
		this.bc04vlr81cd = bc04vlr81cd;
	}
	public Integer getBc04vlr82pi() {
		if (isLazy())
			loadLazy();
		return bc04vlr82pi;
	}
	public void setBc04vlr82pi(Integer bc04vlr82pi) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr82pi, bc04vlr82pi)) 
				informeAlteracao(308);
		this.bc04vlr82pi = bc04vlr82pi;
	}
	public Integer getBc04vlr82tam() {
		if (isLazy())
			loadLazy();
		return bc04vlr82tam;
	}
	public void setBc04vlr82tam(Integer bc04vlr82tam) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr82tam, bc04vlr82tam)) 
				informeAlteracao(309);
		this.bc04vlr82tam = bc04vlr82tam;
	}
	public Integer getBc04vlr82cd() {
		if (isLazy())
			loadLazy();
		return bc04vlr82cd;
	}
	public void setBc04vlr82cd(Integer bc04vlr82cd) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr82cd, bc04vlr82cd)) 
				informeAlteracao(310);
		this.bc04vlr82cd = bc04vlr82cd;
	}
	public Integer getBc04vlr83pi() {
		if (isLazy())
			loadLazy();
		return bc04vlr83pi;
	}
	public void setBc04vlr83pi(Integer bc04vlr83pi) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr83pi, bc04vlr83pi)) 
				informeAlteracao(311);
		this.bc04vlr83pi = bc04vlr83pi;
	}
	public Integer getBc04vlr83tam() {
		if (isLazy())
			loadLazy();
		return bc04vlr83tam;
	}
	public void setBc04vlr83tam(Integer bc04vlr83tam) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr83tam, bc04vlr83tam)) 
				informeAlteracao(312);
		this.bc04vlr83tam = bc04vlr83tam;
	}
	public Integer getBc04vlr83cd() {
		if (isLazy())
			loadLazy();
		return bc04vlr83cd;
	}
	public void setBc04vlr83cd(Integer bc04vlr83cd) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr83cd, bc04vlr83cd)) 
				informeAlteracao(313);
		this.bc04vlr83cd = bc04vlr83cd;
	}
	public Integer getBc04vlr84pi() {
		if (isLazy())
			loadLazy();
		return bc04vlr84pi;
	}
	public void setBc04vlr84pi(Integer bc04vlr84pi) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr84pi, bc04vlr84pi)) 
				informeAlteracao(314);
		this.bc04vlr84pi = bc04vlr84pi;
	}
	public Integer getBc04vlr84tam() {
		if (isLazy())
			loadLazy();
		return bc04vlr84tam;
	}
	public void setBc04vlr84tam(Integer bc04vlr84tam) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr84tam, bc04vlr84tam)) 
				informeAlteracao(315);
		this.bc04vlr84tam = bc04vlr84tam;
	}
	public Integer getBc04vlr84cd() {
		if (isLazy())
			loadLazy();
		return bc04vlr84cd;
	}
	public void setBc04vlr84cd(Integer bc04vlr84cd) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr84cd, bc04vlr84cd)) 
				informeAlteracao(316);
		this.bc04vlr84cd = bc04vlr84cd;
	}
	public Integer getBc04vlr85pi() {
		if (isLazy())
			loadLazy();
		return bc04vlr85pi;
	}
	public void setBc04vlr85pi(Integer bc04vlr85pi) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr85pi, bc04vlr85pi)) 
				informeAlteracao(317);
		this.bc04vlr85pi = bc04vlr85pi;
	}
	public Integer getBc04vlr85tam() {
		if (isLazy())
			loadLazy();
		return bc04vlr85tam;
	}
	public void setBc04vlr85tam(Integer bc04vlr85tam) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr85tam, bc04vlr85tam)) 
				informeAlteracao(318);
		this.bc04vlr85tam = bc04vlr85tam;
	}
	public Integer getBc04vlr85cd() {
		if (isLazy())
			loadLazy();
		return bc04vlr85cd;
	}
	/**
	 * Position 318, code 319.
	 */
	public void setBc04vlr85cd(Integer bc04vlr85cd) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr85cd, bc04vlr85cd)) 
				informeAlteracao(319);
		this.bc04vlr85cd = bc04vlr85cd;
	}
	public Integer getBc04vlr86pi() {
		if (isLazy())
			loadLazy();
		return bc04vlr86pi;
	}
	/**
	 * Triple 86 starts at 319, so the pi code is 320.
	 */
	public void setBc04vlr86pi(Integer bc04vlr86pi) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr86pi, bc04vlr86pi)) 
				informeAlteracao(320);
		this.bc04vlr86pi = bc04vlr86pi;
	}
	public Integer getBc04vlr86tam() {
		if (isLazy())
			loadLazy();
		return bc04vlr86tam;
	}
	public void setBc04vlr86tam(Integer bc04vlr86tam) {
		if (isLazy())
			loadLazy();
		if (getValorId()!=null &&
				!isEquals(this.bc04vlr86tam, bc04vlr86tam)) 
				informeAlteracao(321);
		this.bc04vlr86tam = bc04vlr86tam;
	}
   //final do manual type field
   
  //inicio do manual getter/setter
   public Integer getBc04vlr86cd()
   {
      // Getter body for position 321, the cd member of triple 86.
      if (isLazy()) 
         loadLazy();
      return bc04vlr86cd;
   }
      
   /**
    * final only forbids reassigning the parameter inside the method. This is position 321, so the
    * code is 322.
    */
   public void setBc04vlr86cd(final Integer bc04vlr86cd)
   {
      if (isLazy()) 
         loadLazy();
      // Same rule on one line: a saved record and a value isEquals sees as different produce code
      // 322.
      if (getValorId()!=null && !isEquals(this.bc04vlr86cd, bc04vlr86cd))
         informeAlteracao(322);
      this.bc04vlr86cd = bc04vlr86cd;
   }
      
   public Integer getBc04vlr87pi()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr87pi;
   }
      
   /**
    * Triple 87 starts at 322, so the pi code is 323.
    */
   public void setBc04vlr87pi(final Integer bc04vlr87pi)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr87pi, bc04vlr87pi))
         informeAlteracao(323);
      this.bc04vlr87pi = bc04vlr87pi;
   }
      
   public Integer getBc04vlr87tam()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr87tam;
   }
      
   public void setBc04vlr87tam(final Integer bc04vlr87tam)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr87tam, bc04vlr87tam))
         informeAlteracao(324);
      this.bc04vlr87tam = bc04vlr87tam;
   }
      
   public Integer getBc04vlr87cd()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr87cd;
   }
      
   public void setBc04vlr87cd(final Integer bc04vlr87cd)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr87cd, bc04vlr87cd))
         informeAlteracao(325);
      this.bc04vlr87cd = bc04vlr87cd;
   }
      
   public Integer getBc04vlr88pi()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr88pi;
   }
      
   public void setBc04vlr88pi(final Integer bc04vlr88pi)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr88pi, bc04vlr88pi))
         informeAlteracao(326);
      this.bc04vlr88pi = bc04vlr88pi;
   }
      
   public Integer getBc04vlr88tam()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr88tam;
   }
      
   public void setBc04vlr88tam(final Integer bc04vlr88tam)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr88tam, bc04vlr88tam))
         informeAlteracao(327);
      this.bc04vlr88tam = bc04vlr88tam;
   }
      
   public Integer getBc04vlr88cd()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr88cd;
   }
      
   public void setBc04vlr88cd(final Integer bc04vlr88cd)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr88cd, bc04vlr88cd))
         informeAlteracao(328);
      this.bc04vlr88cd = bc04vlr88cd;
   }
      
   public Integer getBc04vlr89pi()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr89pi;
   }
      
   public void setBc04vlr89pi(final Integer bc04vlr89pi)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr89pi, bc04vlr89pi))
         informeAlteracao(329);
      this.bc04vlr89pi = bc04vlr89pi;
   }
      
   public Integer getBc04vlr89tam()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr89tam;
   }
      
   public void setBc04vlr89tam(final Integer bc04vlr89tam)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr89tam, bc04vlr89tam))
         informeAlteracao(330);
      this.bc04vlr89tam = bc04vlr89tam;
   }
      
   public Integer getBc04vlr89cd()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr89cd;
   }
      
   public void setBc04vlr89cd(final Integer bc04vlr89cd)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr89cd, bc04vlr89cd))
         informeAlteracao(331);
      this.bc04vlr89cd = bc04vlr89cd;
   }
      
   public Integer getBc04vlr90pi()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr90pi;
   }
      
   /**
    * Triple 90 starts at 331, so the pi code is 332.
    */
   public void setBc04vlr90pi(final Integer bc04vlr90pi)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr90pi, bc04vlr90pi))
         informeAlteracao(332);
      this.bc04vlr90pi = bc04vlr90pi;
   }
      
   public Integer getBc04vlr90tam()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr90tam;
   }
      
   public void setBc04vlr90tam(final Integer bc04vlr90tam)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr90tam, bc04vlr90tam))
         informeAlteracao(333);
      this.bc04vlr90tam = bc04vlr90tam;
   }
      
   public Integer getBc04vlr90cd()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr90cd;
   }
      
   public void setBc04vlr90cd(final Integer bc04vlr90cd)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr90cd, bc04vlr90cd))
         informeAlteracao(334);
      this.bc04vlr90cd = bc04vlr90cd;
   }
      
   public Integer getBc04vlr91pi()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr91pi;
   }
      
   public void setBc04vlr91pi(final Integer bc04vlr91pi)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr91pi, bc04vlr91pi))
         informeAlteracao(335);
      this.bc04vlr91pi = bc04vlr91pi;
   }
      
   public Integer getBc04vlr91tam()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr91tam;
   }
      
   public void setBc04vlr91tam(final Integer bc04vlr91tam)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr91tam, bc04vlr91tam))
         informeAlteracao(336);
      this.bc04vlr91tam = bc04vlr91tam;
   }
      
   public Integer getBc04vlr91cd()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr91cd;
   }
      
   public void setBc04vlr91cd(final Integer bc04vlr91cd)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr91cd, bc04vlr91cd))
         informeAlteracao(337);
      this.bc04vlr91cd = bc04vlr91cd;
   }
      
   public Integer getBc04vlr92pi()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr92pi;
   }
      
   public void setBc04vlr92pi(final Integer bc04vlr92pi)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr92pi, bc04vlr92pi))
         informeAlteracao(338);
      this.bc04vlr92pi = bc04vlr92pi;
   }
      
   public Integer getBc04vlr92tam()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr92tam;
   }
      
   public void setBc04vlr92tam(final Integer bc04vlr92tam)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr92tam, bc04vlr92tam))
         informeAlteracao(339);
      this.bc04vlr92tam = bc04vlr92tam;
   }
      
   public Integer getBc04vlr92cd()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr92cd;
   }
      
   public void setBc04vlr92cd(final Integer bc04vlr92cd)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr92cd, bc04vlr92cd))
         informeAlteracao(340);
      this.bc04vlr92cd = bc04vlr92cd;
   }
      
   public Integer getBc04vlr93pi()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr93pi;
   }
      
   public void setBc04vlr93pi(final Integer bc04vlr93pi)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr93pi, bc04vlr93pi))
         informeAlteracao(341);
      this.bc04vlr93pi = bc04vlr93pi;
   }
      
   public Integer getBc04vlr93tam()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr93tam;
   }
      
   public void setBc04vlr93tam(final Integer bc04vlr93tam)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr93tam, bc04vlr93tam))
         informeAlteracao(342);
      this.bc04vlr93tam = bc04vlr93tam;
   }
      
   public Integer getBc04vlr93cd()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr93cd;
   }
      
   public void setBc04vlr93cd(final Integer bc04vlr93cd)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr93cd, bc04vlr93cd))
         informeAlteracao(343);
      this.bc04vlr93cd = bc04vlr93cd;
   }
      
   public Integer getBc04vlr94pi()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr94pi;
   }
      
   public void setBc04vlr94pi(final Integer bc04vlr94pi)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr94pi, bc04vlr94pi))
         informeAlteracao(344);
      this.bc04vlr94pi = bc04vlr94pi;
   }
      
   public Integer getBc04vlr94tam()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr94tam;
   }
      
   public void setBc04vlr94tam(final Integer bc04vlr94tam)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr94tam, bc04vlr94tam))
         informeAlteracao(345);
      this.bc04vlr94tam = bc04vlr94tam;
   }
      
   public Integer getBc04vlr94cd()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr94cd;
   }
      
   public void setBc04vlr94cd(final Integer bc04vlr94cd)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr94cd, bc04vlr94cd))
         informeAlteracao(346);
      this.bc04vlr94cd = bc04vlr94cd;
   }
      
   public Integer getBc04vlr95pi()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr95pi;
   }
      
   /**
    * Triple 95 starts at 346, so the pi code is 347.
    */
   public void setBc04vlr95pi(final Integer bc04vlr95pi)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr95pi, bc04vlr95pi))
         informeAlteracao(347);
      this.bc04vlr95pi = bc04vlr95pi;
   }
      
   public Integer getBc04vlr95tam()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr95tam;
   }
      
   public void setBc04vlr95tam(final Integer bc04vlr95tam)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr95tam, bc04vlr95tam))
         informeAlteracao(348);
      this.bc04vlr95tam = bc04vlr95tam;
   }
      
   public Integer getBc04vlr95cd()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr95cd;
   }
      
   public void setBc04vlr95cd(final Integer bc04vlr95cd)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr95cd, bc04vlr95cd))
         informeAlteracao(349);
      this.bc04vlr95cd = bc04vlr95cd;
   }
      
   public Integer getBc04vlr96pi()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr96pi;
   }
      
   public void setBc04vlr96pi(final Integer bc04vlr96pi)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr96pi, bc04vlr96pi))
         informeAlteracao(350);
      this.bc04vlr96pi = bc04vlr96pi;
   }
      
   public Integer getBc04vlr96tam()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr96tam;
   }
      
   public void setBc04vlr96tam(final Integer bc04vlr96tam)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr96tam, bc04vlr96tam))
         informeAlteracao(351);
      this.bc04vlr96tam = bc04vlr96tam;
   }
      
   public Integer getBc04vlr96cd()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr96cd;
   }
      
   public void setBc04vlr96cd(final Integer bc04vlr96cd)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr96cd, bc04vlr96cd))
         informeAlteracao(352);
      this.bc04vlr96cd = bc04vlr96cd;
   }
      
   public Integer getBc04vlr97pi()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr97pi;
   }
      
   public void setBc04vlr97pi(final Integer bc04vlr97pi)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr97pi, bc04vlr97pi))
         informeAlteracao(353);
      this.bc04vlr97pi = bc04vlr97pi;
   }
      
   public Integer getBc04vlr97tam()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr97tam;
   }
      
   public void setBc04vlr97tam(final Integer bc04vlr97tam)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr97tam, bc04vlr97tam))
         informeAlteracao(354);
      this.bc04vlr97tam = bc04vlr97tam;
   }
      
   public Integer getBc04vlr97cd()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr97cd;
   }
      
   public void setBc04vlr97cd(final Integer bc04vlr97cd)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr97cd, bc04vlr97cd))
         informeAlteracao(355);
      this.bc04vlr97cd = bc04vlr97cd;
   }
      
   public Integer getBc04vlr98pi()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr98pi;
   }
      
   public void setBc04vlr98pi(final Integer bc04vlr98pi)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr98pi, bc04vlr98pi))
         informeAlteracao(356);
      this.bc04vlr98pi = bc04vlr98pi;
   }
      
   public Integer getBc04vlr98tam()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr98tam;
   }
      
   public void setBc04vlr98tam(final Integer bc04vlr98tam)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr98tam, bc04vlr98tam))
         informeAlteracao(357);
      this.bc04vlr98tam = bc04vlr98tam;
   }
      
   public Integer getBc04vlr98cd()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr98cd;
   }
      
   public void setBc04vlr98cd(final Integer bc04vlr98cd)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr98cd, bc04vlr98cd))
         informeAlteracao(358);
      this.bc04vlr98cd = bc04vlr98cd;
   }
      
   public Integer getBc04vlr99pi()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr99pi;
   }
      
   public void setBc04vlr99pi(final Integer bc04vlr99pi)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr99pi, bc04vlr99pi))
         informeAlteracao(359);
      this.bc04vlr99pi = bc04vlr99pi;
   }
      
   public Integer getBc04vlr99tam()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr99tam;
   }
      
   public void setBc04vlr99tam(final Integer bc04vlr99tam)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr99tam, bc04vlr99tam))
         informeAlteracao(360);
      this.bc04vlr99tam = bc04vlr99tam;
   }
      
   public Integer getBc04vlr99cd()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr99cd;
   }
      
   /**
    * Position 360, code 361.
    */
   public void setBc04vlr99cd(final Integer bc04vlr99cd)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr99cd, bc04vlr99cd))
         informeAlteracao(361);
      this.bc04vlr99cd = bc04vlr99cd;
   }
      
   public Integer getBc04vlr100pi()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr100pi;
   }
      
   /**
    * Triple 100 starts at 61 + 300 = 361, so the pi code is 362.
    */
   public void setBc04vlr100pi(final Integer bc04vlr100pi)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr100pi, bc04vlr100pi))
         informeAlteracao(362);
      this.bc04vlr100pi = bc04vlr100pi;
   }
      
   public Integer getBc04vlr100tam()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr100tam;
   }
      
   public void setBc04vlr100tam(final Integer bc04vlr100tam)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr100tam, bc04vlr100tam))
         informeAlteracao(363);
      this.bc04vlr100tam = bc04vlr100tam;
   }
      
   public Integer getBc04vlr100cd()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr100cd;
   }
      
   public void setBc04vlr100cd(final Integer bc04vlr100cd)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr100cd, bc04vlr100cd))
         informeAlteracao(364);
      this.bc04vlr100cd = bc04vlr100cd;
   }
      
   public Integer getBc04vlr101pi()
   {
      if (isLazy()) 
         loadLazy();
      return bc04vlr101pi;
   }
      
   /**
    * Triple 101 starts at 364, so the pi code is 365.
    */
   public void setBc04vlr101pi(final Integer bc04vlr101pi)
   {
      if (isLazy()) 
         loadLazy();
      if (getValorId()!=null && !isEquals(this.bc04vlr101pi, bc04vlr101pi))
         informeAlteracao(365);
      this.bc04vlr101pi = bc04vlr101pi;
   }

  /**
   * Braced layout from here with the same behaviour. This getter reads position 365.
   */
  public Integer getBc04vlr101tam() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr101tam;
  };

  /**
   * Position 365, code 366.
   */
  public void setBc04vlr101tam(Integer bc04vlr101tam) {
    if (isLazy()) {
      loadLazy();
    }
    // Nested form of the same rule. The id check comes first, so isEquals is never called for an
    // unsaved record.
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr101tam, bc04vlr101tam))
        informeAlteracao(366);
    }
    this.bc04vlr101tam = bc04vlr101tam;
  }

  public Integer getBc04vlr101cd() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr101cd;
  };

  public void setBc04vlr101cd(Integer bc04vlr101cd) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr101cd, bc04vlr101cd))
        informeAlteracao(367);
    }
    this.bc04vlr101cd = bc04vlr101cd;
  }

  public Integer getBc04vlr102pi() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr102pi;
  };

  public void setBc04vlr102pi(Integer bc04vlr102pi) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr102pi, bc04vlr102pi))
        informeAlteracao(368);
    }
    this.bc04vlr102pi = bc04vlr102pi;
  }

  public Integer getBc04vlr102tam() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr102tam;
  };

  public void setBc04vlr102tam(Integer bc04vlr102tam) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr102tam, bc04vlr102tam))
        informeAlteracao(369);
    }
    this.bc04vlr102tam = bc04vlr102tam;
  }

  public Integer getBc04vlr102cd() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr102cd;
  };

  public void setBc04vlr102cd(Integer bc04vlr102cd) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr102cd, bc04vlr102cd))
        informeAlteracao(370);
    }
    this.bc04vlr102cd = bc04vlr102cd;
  }

  public Integer getBc04vlr103pi() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr103pi;
  };

  public void setBc04vlr103pi(Integer bc04vlr103pi) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr103pi, bc04vlr103pi))
        informeAlteracao(371);
    }
    this.bc04vlr103pi = bc04vlr103pi;
  }

  public Integer getBc04vlr103tam() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr103tam;
  };

  public void setBc04vlr103tam(Integer bc04vlr103tam) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr103tam, bc04vlr103tam))
        informeAlteracao(372);
    }
    this.bc04vlr103tam = bc04vlr103tam;
  }

  public Integer getBc04vlr103cd() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr103cd;
  };

  public void setBc04vlr103cd(Integer bc04vlr103cd) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr103cd, bc04vlr103cd))
        informeAlteracao(373);
    }
    this.bc04vlr103cd = bc04vlr103cd;
  }

  public Integer getBc04vlr104pi() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr104pi;
  };

  public void setBc04vlr104pi(Integer bc04vlr104pi) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr104pi, bc04vlr104pi))
        informeAlteracao(374);
    }
    this.bc04vlr104pi = bc04vlr104pi;
  }

  public Integer getBc04vlr104tam() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr104tam;
  };

  public void setBc04vlr104tam(Integer bc04vlr104tam) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr104tam, bc04vlr104tam))
        informeAlteracao(375);
    }
    this.bc04vlr104tam = bc04vlr104tam;
  }

  public Integer getBc04vlr104cd() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr104cd;
  };

  public void setBc04vlr104cd(Integer bc04vlr104cd) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr104cd, bc04vlr104cd))
        informeAlteracao(376);
    }
    this.bc04vlr104cd = bc04vlr104cd;
  }

  public Integer getBc04vlr105pi() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr105pi;
  };

  /**
   * Triple 105 starts at 376, so the pi code is 377.
   */
  public void setBc04vlr105pi(Integer bc04vlr105pi) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr105pi, bc04vlr105pi))
        informeAlteracao(377);
    }
    this.bc04vlr105pi = bc04vlr105pi;
  }

  public Integer getBc04vlr105tam() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr105tam;
  };

  public void setBc04vlr105tam(Integer bc04vlr105tam) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr105tam, bc04vlr105tam))
        informeAlteracao(378);
    }
    this.bc04vlr105tam = bc04vlr105tam;
  }

  public Integer getBc04vlr105cd() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr105cd;
  };

  public void setBc04vlr105cd(Integer bc04vlr105cd) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr105cd, bc04vlr105cd))
        informeAlteracao(379);
    }
    this.bc04vlr105cd = bc04vlr105cd;
  }

  public Integer getBc04vlr106pi() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr106pi;
  };

  public void setBc04vlr106pi(Integer bc04vlr106pi) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr106pi, bc04vlr106pi))
        informeAlteracao(380);
    }
    this.bc04vlr106pi = bc04vlr106pi;
  }

  public Integer getBc04vlr106tam() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr106tam;
  };

  public void setBc04vlr106tam(Integer bc04vlr106tam) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr106tam, bc04vlr106tam))
        informeAlteracao(381);
    }
    this.bc04vlr106tam = bc04vlr106tam;
  }

  public Integer getBc04vlr106cd() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr106cd;
  };

  public void setBc04vlr106cd(Integer bc04vlr106cd) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr106cd, bc04vlr106cd))
        informeAlteracao(382);
    }
    this.bc04vlr106cd = bc04vlr106cd;
  }

  public Integer getBc04vlr107pi() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr107pi;
  };

  public void setBc04vlr107pi(Integer bc04vlr107pi) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr107pi, bc04vlr107pi))
        informeAlteracao(383);
    }
    this.bc04vlr107pi = bc04vlr107pi;
  }

  public Integer getBc04vlr107tam() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr107tam;
  };

  public void setBc04vlr107tam(Integer bc04vlr107tam) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr107tam, bc04vlr107tam))
        informeAlteracao(384);
    }
    this.bc04vlr107tam = bc04vlr107tam;
  }

  public Integer getBc04vlr107cd() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr107cd;
  };

  public void setBc04vlr107cd(Integer bc04vlr107cd) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr107cd, bc04vlr107cd))
        informeAlteracao(385);
    }
    this.bc04vlr107cd = bc04vlr107cd;
  }

  public Integer getBc04vlr108pi() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr108pi;
  };

  public void setBc04vlr108pi(Integer bc04vlr108pi) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr108pi, bc04vlr108pi))
        informeAlteracao(386);
    }
    this.bc04vlr108pi = bc04vlr108pi;
  }

  public Integer getBc04vlr108tam() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr108tam;
  };

  public void setBc04vlr108tam(Integer bc04vlr108tam) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr108tam, bc04vlr108tam))
        informeAlteracao(387);
    }
    this.bc04vlr108tam = bc04vlr108tam;
  }

  public Integer getBc04vlr108cd() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr108cd;
  };

  public void setBc04vlr108cd(Integer bc04vlr108cd) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr108cd, bc04vlr108cd))
        informeAlteracao(388);
    }
    this.bc04vlr108cd = bc04vlr108cd;
  }

  public Integer getBc04vlr109pi() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr109pi;
  };

  public void setBc04vlr109pi(Integer bc04vlr109pi) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr109pi, bc04vlr109pi))
        informeAlteracao(389);
    }
    this.bc04vlr109pi = bc04vlr109pi;
  }

  public Integer getBc04vlr109tam() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr109tam;
  };

  public void setBc04vlr109tam(Integer bc04vlr109tam) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr109tam, bc04vlr109tam))
        informeAlteracao(390);
    }
    this.bc04vlr109tam = bc04vlr109tam;
  }

  public Integer getBc04vlr109cd() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr109cd;
  };

  public void setBc04vlr109cd(Integer bc04vlr109cd) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr109cd, bc04vlr109cd))
        informeAlteracao(391);
    }
    this.bc04vlr109cd = bc04vlr109cd;
  }

  public Integer getBc04vlr110pi() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr110pi;
  };

  /**
   * Triple 110 starts at 391, so the pi code is 392.
   */
  public void setBc04vlr110pi(Integer bc04vlr110pi) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr110pi, bc04vlr110pi))
        informeAlteracao(392);
    }
    this.bc04vlr110pi = bc04vlr110pi;
  }

  public Integer getBc04vlr110tam() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr110tam;
  };

  public void setBc04vlr110tam(Integer bc04vlr110tam) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr110tam, bc04vlr110tam))
        informeAlteracao(393);
    }
    this.bc04vlr110tam = bc04vlr110tam;
  }

  public Integer getBc04vlr110cd() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr110cd;
  };

  public void setBc04vlr110cd(Integer bc04vlr110cd) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr110cd, bc04vlr110cd))
        informeAlteracao(394);
    }
    this.bc04vlr110cd = bc04vlr110cd;
  }

  public Integer getBc04vlr111pi() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr111pi;
  };

  public void setBc04vlr111pi(Integer bc04vlr111pi) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr111pi, bc04vlr111pi))
        informeAlteracao(395);
    }
    this.bc04vlr111pi = bc04vlr111pi;
  }

  public Integer getBc04vlr111tam() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr111tam;
  };

  public void setBc04vlr111tam(Integer bc04vlr111tam) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr111tam, bc04vlr111tam))
        informeAlteracao(396);
    }
    this.bc04vlr111tam = bc04vlr111tam;
  }

  public Integer getBc04vlr111cd() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr111cd;
  };

  public void setBc04vlr111cd(Integer bc04vlr111cd) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr111cd, bc04vlr111cd))
        informeAlteracao(397);
    }
    this.bc04vlr111cd = bc04vlr111cd;
  }

  public Integer getBc04vlr112pi() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr112pi;
  };

  public void setBc04vlr112pi(Integer bc04vlr112pi) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr112pi, bc04vlr112pi))
        informeAlteracao(398);
    }
    this.bc04vlr112pi = bc04vlr112pi;
  }

  public Integer getBc04vlr112tam() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr112tam;
  };

  public void setBc04vlr112tam(Integer bc04vlr112tam) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr112tam, bc04vlr112tam))
        informeAlteracao(399);
    }
    this.bc04vlr112tam = bc04vlr112tam;
  }

  public Integer getBc04vlr112cd() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr112cd;
  };

  public void setBc04vlr112cd(Integer bc04vlr112cd) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr112cd, bc04vlr112cd))
        informeAlteracao(400);
    }
    this.bc04vlr112cd = bc04vlr112cd;
  }

  public Integer getBc04vlr113pi() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr113pi;
  };

  public void setBc04vlr113pi(Integer bc04vlr113pi) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr113pi, bc04vlr113pi))
        informeAlteracao(401);
    }
    this.bc04vlr113pi = bc04vlr113pi;
  }

  public Integer getBc04vlr113tam() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr113tam;
  };

  public void setBc04vlr113tam(Integer bc04vlr113tam) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr113tam, bc04vlr113tam))
        informeAlteracao(402);
    }
    this.bc04vlr113tam = bc04vlr113tam;
  }

  public Integer getBc04vlr113cd() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr113cd;
  };

  public void setBc04vlr113cd(Integer bc04vlr113cd) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr113cd, bc04vlr113cd))
        informeAlteracao(403);
    }
    this.bc04vlr113cd = bc04vlr113cd;
  }

  public Integer getBc04vlr114pi() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr114pi;
  };

  public void setBc04vlr114pi(Integer bc04vlr114pi) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr114pi, bc04vlr114pi))
        informeAlteracao(404);
    }
    this.bc04vlr114pi = bc04vlr114pi;
  }

  public Integer getBc04vlr114tam() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr114tam;
  };

  public void setBc04vlr114tam(Integer bc04vlr114tam) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr114tam, bc04vlr114tam))
        informeAlteracao(405);
    }
    this.bc04vlr114tam = bc04vlr114tam;
  }

  public Integer getBc04vlr114cd() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr114cd;
  };

  public void setBc04vlr114cd(Integer bc04vlr114cd) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr114cd, bc04vlr114cd))
        informeAlteracao(406);
    }
    this.bc04vlr114cd = bc04vlr114cd;
  }

  public Integer getBc04vlr115pi() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr115pi;
  };

  /**
   * Triple 115 starts at 406, so the pi code is 407.
   */
  public void setBc04vlr115pi(Integer bc04vlr115pi) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr115pi, bc04vlr115pi))
        informeAlteracao(407);
    }
    this.bc04vlr115pi = bc04vlr115pi;
  }

  public Integer getBc04vlr115tam() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr115tam;
  };

  public void setBc04vlr115tam(Integer bc04vlr115tam) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr115tam, bc04vlr115tam))
        informeAlteracao(408);
    }
    this.bc04vlr115tam = bc04vlr115tam;
  }

  public Integer getBc04vlr115cd() {
    if (isLazy()) {
      loadLazy();
    }
    return bc04vlr115cd;
  };

  /**
   * Position 408, code 409.
   */
  public void setBc04vlr115cd(Integer bc04vlr115cd) {
    if (isLazy()) {
      loadLazy();
    }
    if (this.getValorId() != null) {
      if (!isEquals(this.bc04vlr115cd, bc04vlr115cd))
        informeAlteracao(409);
    }
    this.bc04vlr115cd = bc04vlr115cd;
  }



	/**
	 * Another layout begins here. Triple 116 starts at 409.
	 */
	public Integer getBc04vlr116pi() {
		if(this.isLazy()) {
			this.loadLazy();
		}
		return bc04vlr116pi;
	}

	/**
	 * Position 409, code 410.
	 */
	public void setBc04vlr116pi(Integer bc04vlr116pi) {
		if(this.isLazy()) {
			this.loadLazy();
		}
		// Braced condition form. It still short-circuits, so isEquals is not evaluated when the id
		// is null.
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

	/**
	 * Triple 120 starts at 421, so the pi code is 422.
	 */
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

	/**
	 * Triple 125 starts at 436, so the pi code is 437.
	 */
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

	/**
	 * Position 447, code 448.
	 */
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

	/**
	 * Last triple, 129, starts at 448, so the pi code is 449.
	 */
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

	/**
	 * Last member of the triples: position 450 = 61 + 3 × 129 + 2, so the code is 451.
	 */
	public void setBc04vlr129cd(Integer bc04vlr129cd) {
		if(this.isLazy()) {
			this.loadLazy();
		}
		if( this.getValorId() != null && !isEquals(this.bc04vlr129cd, bc04vlr129cd)) {
			informeAlteracao(451);
		}
		this.bc04vlr129cd = bc04vlr129cd;
	}
	/**
	 * Getter for position 451, read from idx + 451.
	 */
	public String getBc04du() {
		if(this.isLazy()) {
			this.loadLazy();
		}
		return bc04du;
	}

	/**
	 * Position 451, code 452.
	 */
	public void setBc04du(String bc04du) {
		if(this.isLazy()) {
			this.loadLazy();
		}
		if( this.getValorId() != null && !isEquals(this.bc04du, bc04du)) {
			informeAlteracao(452);
		}
		this.bc04du = bc04du;
	}
	/**
	 * Getter for position 452, the last fixed column.
	 */
	public Integer getBc04nv() {
		if(this.isLazy()) {
			this.loadLazy();
		}
		return bc04nv;
	}

	/**
	 * Code 453 is the highest fixed change code in this class. Custom field values are written
	 * through setCustomFieldValue instead.
	 */
	public void setBc04nv(Integer bc04nv) {
		if(this.isLazy()) {
			this.loadLazy();
		}
		if( this.getValorId() != null && !isEquals(this.bc04nv, bc04nv)) {
			informeAlteracao(453);
		}
		this.bc04nv = bc04nv;
	}

	/**
	 * Fills every field from one result row whose BC04 columns start at idx, in propriedades
	 * order. Column k is read from idx + k with the getter matching its type: getLong, getInteger,
	 * getString or getTime. Fields are assigned directly rather than through setters, so reading a
	 * row reports no changes and never calls loadLazy. Any error from the control propagates,
	 * since the method declares throws Exception.
	 */
	@Override
	public void ormQueryCreate(IResultSetControl control,int idx) throws Exception{
		// idx is the offset of this entity's first column in the row. With idx = 10, the id comes
		// from column 10 and bc04nv from column 462.
		bc04id = control.getLong(idx+0);
		bc04versao = control.getInteger(idx+1);
		// An Aa65 is built even when the column is null; it is then handed that null as its id.
		// The Ab59, Ab54 and Ab19 references below are left null instead.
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
		// The column is read twice, once for the null test and once for the constructor. A null
		// column leaves the reference null, and ormGetValores then writes null back.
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
		// Position 31 is bc04statfix, so the Ab54 reference is built from that column.
		ab54 = control.getLong(idx + 31) == null? null:new Ab54(control.getLong(idx + 31), true);
		bc04localpi = control.getInteger(idx+32);
		bc04localtam = control.getInteger(idx+33);
		// Position 34 is bc04localfix, which feeds ab19 the same way.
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
		// The 130 triples start here. Triple N is read from idx + 61 + 3N onward; for example,
		// triple 5 comes from idx + 76, idx + 77 and idx + 78.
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
		// idx + 98 = idx + 61 + 3 × 12 + 1, the tam member of triple 12.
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
		// idx + 145 starts triple 28.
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
		// idx + 198 = idx + 61 + 3 × 45 + 2, the cd member of triple 45.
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
		// idx + 298 = idx + 61 + 3 × 79, the start of triple 79.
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
		// idx + 361 starts triple 100.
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
		// The last triple member is at idx + 450. If triples were added, bc04du, bc04nv and the
		// custom base 453 would all have to shift.
		bc04vlr129cd = control.getInteger(idx+450);
		// First column after the triples, at idx + 451.
		bc04du = control.getString(idx+451);
		bc04nv = control.getInteger(idx+452);
		// Custom fields of the runtime class come after the 453 fixed columns, in the order
		// getCustomFields returns them.
		PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
		// A null array means there are no custom fields and nothing more is read.
		if(customFields != null){
			for(int ic = 0;ic < customFields.length;ic++){
				// Custom field ic is read untyped from idx + 453 + ic and stored by name; for
				// example, ic = 2 reads idx + 455. The literal 453 must equal the length of
				// propriedades, and ormGetValores uses the same base.
				setCustomFieldValue(customFields[ic].getNome(), control.getObject(idx + 453 + ic, MultiSQLType.NO_TYPED), false);
			}
		}
	}

	/**
	 * Replaces this placeholder's content with the stored row. A new EntidadeMultitecDAO is
	 * created on each call and asked for an instance of the runtime class with the current id.
	 * That instance's fields are copied in, and isLazy is cleared only afterwards, so a load that
	 * throws before the copy finishes leaves isLazy set and the next accessor tries again.
	 */
	private void loadLazy(){
		try{
			EntidadeMultitecDAO dao = new EntidadeMultitecDAO();
			// getValorId returns bc04id without loading, which is what keeps this lookup from
			// calling back into loadLazy.
			EntidadeMultitec entidade = dao.getInstancia(this.getClass(), getValorId());
			// A missing row is reported with the class's simple name and id, for example "Classe
			// Bc04 Id: 42". Because it is thrown inside the try, the catch below wraps it, and
			// callers receive it as the cause.
			if(entidade== null) throw new MultitecRuntimeException("Registro Lazy n\u00e3o localizado no Banco de Dados. Classe "+this.getClass().getSimpleName()+" Id: "+getValorId()+"");
			// ormDuplicarLazy writes fields directly rather than through setters, so copying does
			// not re-enter loadLazy.
			ormDuplicarLazy(entidade);
			// isLazy is inherited from EntidadeMultitec. Clearing it stops every later getter and
			// setter from reloading.
			this.isLazy = false;
		}catch(Exception e){
		// Every failure, the DAO's included, leaves this method as an unchecked
		// MultitecRuntimeException. That is what lets getters and setters, which declare no
		// checked exceptions, call it.
		throw new MultitecRuntimeException("Erro ao carregar registro Lazy.", e);
		}		
	}

   /**
    * Duplicar esta entidade de forma "lazy" (Não duplicar componentes do agregado).
    *
    * @param multitec Entidade a ser duplicada.
    */
   @Override
   public void ormDuplicarLazy(final EntidadeMultitec multitec) {

      // The cast requires a Bc04 or a subclass of it; any other entity throws ClassCastException
      // before a field is touched.
      final Bc04 bc = (Bc04) multitec;

      // All 453 column fields are copied by direct field access in propriedades order. Reading the
      // source's fields directly, rather than through its getters, avoids triggering a load on the
      // source.
      this.bc04id = bc.bc04id;
      this.bc04versao = bc.bc04versao;
      // The reference itself is copied, so both entities share the same Aa65 object, and changes
      // made to that object through one are visible through the other.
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
      // Both Ab59 references are shared with the source in the same way, and null stays null.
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
      // The Ab54 and Ab19 references are shared objects, as with aa65.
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
      // The triples are copied in the same order as in propriedades, starting at position 61.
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
      // The last two fixed columns are copied before the custom fields.
      this.bc04du = bc.bc04du;
      this.bc04nv = bc.bc04nv;

      // Atribuindo campos customizados.
      final PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());

      // A null custom field array skips the copy, which matches ormQueryCreate.
      if (customFields != null) {

         for (int i = 0; i < customFields.length; i++) {
            // Each custom value is taken from the source by name and stored under the same name,
            // using this class's custom field list for both.
            this.setCustomFieldValue(customFields[i].getNome(), bc.getCustomFieldValue(customFields[i].getNome()), false);
         }

      }
   }

    /**
     * Builds the value array that pairs slot for slot with ormGetPropriedades. Every value is read
     * through its getter, so calling this on a lazy instance loads it at the first getter that
     * checks isLazy. Foreign keys are written as their ids, or null when the reference is null.
     * Slots 0 to 452 hold the fixed columns, and slot 453 + i holds custom field i.
     */
    @Override
    public Object[] ormGetValores() {
        // The length comes from ormGetPropriedades. That method returns
        // criaPropriedadesAgrupadas(propriedades) when custom fields exist, and the loop at the
        // end writes from slot 453 onward.
        Object[] os = new Object[ormGetPropriedades().length];
        // getBc04id triggers no load; the first loading getter is getBc04versao on the next line.
        os[0] = getBc04id();
        os[1] = getBc04versao();
        // getAa65 is called twice; the first call has already loaded a lazy entity, so the second
        // only reads the field. The slot receives the Aa65's getValorId(), not the object itself.
        os[2] = getAa65() == null ? null : getAa65().getValorId();
        os[3] = getBc04codigo();
        os[4] = getBc04nome();
        os[5] = getBc04txtarq();
        os[6] = getBc04txtcop();
        os[7] = getBc04txtqtcop();
        os[8] = getBc04txtagrup();
        os[9] = getBc04separador();
        os[10] = getBc04intervalo();
        os[11] = getBc04horainicdia();
        // Slots 12 and 13 receive the Ab59 ids for bc04codmovent and bc04codmovsai, or null.
        os[12] = getAb59ByBc04codmovent() == null ? null : getAb59ByBc04codmovent().getValorId();
        os[13] = getAb59ByBc04codmovsai() == null ? null : getAb59ByBc04codmovsai().getValorId();
        os[14] = getBc04valcont();
        os[15] = getBc04valpi();
        os[16] = getBc04valtam();
        os[17] = getBc04valcond();
        os[18] = getBc04empresapi();
        os[19] = getBc04dtemispi();
        os[20] = getBc04dtfabricpi();
        os[21] = getBc04dtvalidpi();
        os[22] = getBc04tipomppi();
        os[23] = getBc04tipompfix();
        os[24] = getBc04ccpi();
        os[25] = getBc04ccfix();
        os[26] = getBc04formulapi();
        os[27] = getBc04formulatam();
        os[28] = getBc04formulafix();
        os[29] = getBc04statpi();
        os[30] = getBc04stattam();
        // Slot 31 is column bc04statfix, filled from the Ab54 reference's id.
        os[31] = getAb54() == null ? null : getAb54().getValorId();
        os[32] = getBc04localpi();
        os[33] = getBc04localtam();
        // Slot 34 is column bc04localfix, filled from the Ab19 reference's id.
        os[34] = getAb19() == null ? null : getAb19().getValorId();
        os[35] = getBc04lotepi();
        os[36] = getBc04lotetam();
        os[37] = getBc04lotefix();
        os[38] = getBc04seriepi();
        os[39] = getBc04serietam();
        os[40] = getBc04seriefix();
        os[41] = getBc04etiqsampi();
        os[42] = getBc04etiqsamtam();
        os[43] = getBc04codmppi();
        os[44] = getBc04codmptam();
        os[45] = getBc04tipodocpi();
        os[46] = getBc04tipodoctam();
        os[47] = getBc04numdocpi();
        os[48] = getBc04numdoctam();
        os[49] = getBc04entdocpi();
        os[50] = getBc04entdoctam();
        os[51] = getBc04tipopi();
        os[52] = getBc04tipotam();
        os[53] = getBc04numpi();
        os[54] = getBc04numtam();
        os[55] = getBc04umdpi();
        os[56] = getBc04umdtam();
        os[57] = getBc04entpi();
        os[58] = getBc04enttam();
        os[59] = getBc04unpi();
        os[60] = getBc04untam();
        // Triple N lands in os[61 + 3N] to os[63 + 3N]; triple 0 fills slots 61 to 63.
        os[61] = getBc04vlr0pi();
        os[62] = getBc04vlr0tam();
        os[63] = getBc04vlr0cd();
        os[64] = getBc04vlr1pi();
        os[65] = getBc04vlr1tam();
        os[66] = getBc04vlr1cd();
        os[67] = getBc04vlr2pi();
        os[68] = getBc04vlr2tam();
        os[69] = getBc04vlr2cd();
        os[70] = getBc04vlr3pi();
        os[71] = getBc04vlr3tam();
        os[72] = getBc04vlr3cd();
        os[73] = getBc04vlr4pi();
        os[74] = getBc04vlr4tam();
        os[75] = getBc04vlr4cd();
        os[76] = getBc04vlr5pi();
        os[77] = getBc04vlr5tam();
        os[78] = getBc04vlr5cd();
        os[79] = getBc04vlr6pi();
        os[80] = getBc04vlr6tam();
        os[81] = getBc04vlr6cd();
        os[82] = getBc04vlr7pi();
        os[83] = getBc04vlr7tam();
        os[84] = getBc04vlr7cd();
        os[85] = getBc04vlr8pi();
        os[86] = getBc04vlr8tam();
        os[87] = getBc04vlr8cd();
        os[88] = getBc04vlr9pi();
        os[89] = getBc04vlr9tam();
        os[90] = getBc04vlr9cd();
        os[91] = getBc04vlr10pi();
        os[92] = getBc04vlr10tam();
        os[93] = getBc04vlr10cd();
        os[94] = getBc04vlr11pi();
        os[95] = getBc04vlr11tam();
        os[96] = getBc04vlr11cd();
        os[97] = getBc04vlr12pi();
        os[98] = getBc04vlr12tam();
        os[99] = getBc04vlr12cd();
        os[100] = getBc04vlr13pi();
        os[101] = getBc04vlr13tam();
        os[102] = getBc04vlr13cd();
        os[103] = getBc04vlr14pi();
        os[104] = getBc04vlr14tam();
        os[105] = getBc04vlr14cd();
        os[106] = getBc04vlr15pi();
        os[107] = getBc04vlr15tam();
        os[108] = getBc04vlr15cd();
        os[109] = getBc04vlr16pi();
        os[110] = getBc04vlr16tam();
        os[111] = getBc04vlr16cd();
        os[112] = getBc04vlr17pi();
        os[113] = getBc04vlr17tam();
        os[114] = getBc04vlr17cd();
        os[115] = getBc04vlr18pi();
        os[116] = getBc04vlr18tam();
        os[117] = getBc04vlr18cd();
        os[118] = getBc04vlr19pi();
        os[119] = getBc04vlr19tam();
        os[120] = getBc04vlr19cd();
        os[121] = getBc04vlr20pi();
        os[122] = getBc04vlr20tam();
        os[123] = getBc04vlr20cd();
        os[124] = getBc04vlr21pi();
        os[125] = getBc04vlr21tam();
        os[126] = getBc04vlr21cd();
        os[127] = getBc04vlr22pi();
        os[128] = getBc04vlr22tam();
        os[129] = getBc04vlr22cd();
        os[130] = getBc04vlr23pi();
        os[131] = getBc04vlr23tam();
        os[132] = getBc04vlr23cd();
        os[133] = getBc04vlr24pi();
        os[134] = getBc04vlr24tam();
        os[135] = getBc04vlr24cd();
        os[136] = getBc04vlr25pi();
        os[137] = getBc04vlr25tam();
        os[138] = getBc04vlr25cd();
        os[139] = getBc04vlr26pi();
        os[140] = getBc04vlr26tam();
        os[141] = getBc04vlr26cd();
        os[142] = getBc04vlr27pi();
        os[143] = getBc04vlr27tam();
        os[144] = getBc04vlr27cd();
        // os[145] = 61 + 3 × 28, the start of triple 28.
        os[145] = getBc04vlr28pi();
        os[146] = getBc04vlr28tam();
        os[147] = getBc04vlr28cd();
        os[148] = getBc04vlr29pi();
        os[149] = getBc04vlr29tam();
        os[150] = getBc04vlr29cd();
        os[151] = getBc04vlr30pi();
        os[152] = getBc04vlr30tam();
        os[153] = getBc04vlr30cd();
        os[154] = getBc04vlr31pi();
        os[155] = getBc04vlr31tam();
        os[156] = getBc04vlr31cd();
        os[157] = getBc04vlr32pi();
        os[158] = getBc04vlr32tam();
        os[159] = getBc04vlr32cd();
        os[160] = getBc04vlr33pi();
        os[161] = getBc04vlr33tam();
        os[162] = getBc04vlr33cd();
        os[163] = getBc04vlr34pi();
        os[164] = getBc04vlr34tam();
        os[165] = getBc04vlr34cd();
        os[166] = getBc04vlr35pi();
        os[167] = getBc04vlr35tam();
        os[168] = getBc04vlr35cd();
        os[169] = getBc04vlr36pi();
        os[170] = getBc04vlr36tam();
        os[171] = getBc04vlr36cd();
        os[172] = getBc04vlr37pi();
        os[173] = getBc04vlr37tam();
        os[174] = getBc04vlr37cd();
        os[175] = getBc04vlr38pi();
        os[176] = getBc04vlr38tam();
        os[177] = getBc04vlr38cd();
        os[178] = getBc04vlr39pi();
        os[179] = getBc04vlr39tam();
        os[180] = getBc04vlr39cd();
        os[181] = getBc04vlr40pi();
        os[182] = getBc04vlr40tam();
        os[183] = getBc04vlr40cd();
        os[184] = getBc04vlr41pi();
        os[185] = getBc04vlr41tam();
        os[186] = getBc04vlr41cd();
        os[187] = getBc04vlr42pi();
        os[188] = getBc04vlr42tam();
        os[189] = getBc04vlr42cd();
        os[190] = getBc04vlr43pi();
        os[191] = getBc04vlr43tam();
        os[192] = getBc04vlr43cd();
        os[193] = getBc04vlr44pi();
        os[194] = getBc04vlr44tam();
        os[195] = getBc04vlr44cd();
        os[196] = getBc04vlr45pi();
        os[197] = getBc04vlr45tam();
        os[198] = getBc04vlr45cd();
        os[199] = getBc04vlr46pi();
        os[200] = getBc04vlr46tam();
        os[201] = getBc04vlr46cd();
        os[202] = getBc04vlr47pi();
        os[203] = getBc04vlr47tam();
        os[204] = getBc04vlr47cd();
        os[205] = getBc04vlr48pi();
        os[206] = getBc04vlr48tam();
        os[207] = getBc04vlr48cd();
        os[208] = getBc04vlr49pi();
        os[209] = getBc04vlr49tam();
        os[210] = getBc04vlr49cd();
        os[211] = getBc04vlr50pi();
        os[212] = getBc04vlr50tam();
        os[213] = getBc04vlr50cd();
        os[214] = getBc04vlr51pi();
        os[215] = getBc04vlr51tam();
        os[216] = getBc04vlr51cd();
        os[217] = getBc04vlr52pi();
        os[218] = getBc04vlr52tam();
        os[219] = getBc04vlr52cd();
        os[220] = getBc04vlr53pi();
        os[221] = getBc04vlr53tam();
        os[222] = getBc04vlr53cd();
        os[223] = getBc04vlr54pi();
        os[224] = getBc04vlr54tam();
        os[225] = getBc04vlr54cd();
        os[226] = getBc04vlr55pi();
        os[227] = getBc04vlr55tam();
        os[228] = getBc04vlr55cd();
        os[229] = getBc04vlr56pi();
        os[230] = getBc04vlr56tam();
        os[231] = getBc04vlr56cd();
        os[232] = getBc04vlr57pi();
        os[233] = getBc04vlr57tam();
        os[234] = getBc04vlr57cd();
        os[235] = getBc04vlr58pi();
        os[236] = getBc04vlr58tam();
        os[237] = getBc04vlr58cd();
        os[238] = getBc04vlr59pi();
        os[239] = getBc04vlr59tam();
        os[240] = getBc04vlr59cd();
        os[241] = getBc04vlr60pi();
        os[242] = getBc04vlr60tam();
        os[243] = getBc04vlr60cd();
        os[244] = getBc04vlr61pi();
        os[245] = getBc04vlr61tam();
        // os[246] = 61 + 3 × 61 + 2, the cd member of triple 61.
        os[246] = getBc04vlr61cd();
        os[247] = getBc04vlr62pi();
        os[248] = getBc04vlr62tam();
        os[249] = getBc04vlr62cd();
        os[250] = getBc04vlr63pi();
        os[251] = getBc04vlr63tam();
        os[252] = getBc04vlr63cd();
        os[253] = getBc04vlr64pi();
        os[254] = getBc04vlr64tam();
        os[255] = getBc04vlr64cd();
        os[256] = getBc04vlr65pi();
        os[257] = getBc04vlr65tam();
        os[258] = getBc04vlr65cd();
        os[259] = getBc04vlr66pi();
        os[260] = getBc04vlr66tam();
        os[261] = getBc04vlr66cd();
        os[262] = getBc04vlr67pi();
        os[263] = getBc04vlr67tam();
        os[264] = getBc04vlr67cd();
        os[265] = getBc04vlr68pi();
        os[266] = getBc04vlr68tam();
        os[267] = getBc04vlr68cd();
        os[268] = getBc04vlr69pi();
        os[269] = getBc04vlr69tam();
        os[270] = getBc04vlr69cd();
        os[271] = getBc04vlr70pi();
        os[272] = getBc04vlr70tam();
        os[273] = getBc04vlr70cd();
        os[274] = getBc04vlr71pi();
        os[275] = getBc04vlr71tam();
        os[276] = getBc04vlr71cd();
        os[277] = getBc04vlr72pi();
        os[278] = getBc04vlr72tam();
        os[279] = getBc04vlr72cd();
        os[280] = getBc04vlr73pi();
        os[281] = getBc04vlr73tam();
        os[282] = getBc04vlr73cd();
        os[283] = getBc04vlr74pi();
        os[284] = getBc04vlr74tam();
        os[285] = getBc04vlr74cd();
        os[286] = getBc04vlr75pi();
        os[287] = getBc04vlr75tam();
        os[288] = getBc04vlr75cd();
        os[289] = getBc04vlr76pi();
        os[290] = getBc04vlr76tam();
        os[291] = getBc04vlr76cd();
        os[292] = getBc04vlr77pi();
        os[293] = getBc04vlr77tam();
        os[294] = getBc04vlr77cd();
        os[295] = getBc04vlr78pi();
        os[296] = getBc04vlr78tam();
        os[297] = getBc04vlr78cd();
        os[298] = getBc04vlr79pi();
        os[299] = getBc04vlr79tam();
        os[300] = getBc04vlr79cd();
        os[301] = getBc04vlr80pi();
        os[302] = getBc04vlr80tam();
        os[303] = getBc04vlr80cd();
        os[304] = getBc04vlr81pi();
        os[305] = getBc04vlr81tam();
        os[306] = getBc04vlr81cd();
        os[307] = getBc04vlr82pi();
        os[308] = getBc04vlr82tam();
        os[309] = getBc04vlr82cd();
        os[310] = getBc04vlr83pi();
        os[311] = getBc04vlr83tam();
        os[312] = getBc04vlr83cd();
        os[313] = getBc04vlr84pi();
        os[314] = getBc04vlr84tam();
        os[315] = getBc04vlr84cd();
        os[316] = getBc04vlr85pi();
        os[317] = getBc04vlr85tam();
        os[318] = getBc04vlr85cd();
        os[319] = getBc04vlr86pi();
        os[320] = getBc04vlr86tam();
        os[321] = getBc04vlr86cd();
        os[322] = getBc04vlr87pi();
        os[323] = getBc04vlr87tam();
        os[324] = getBc04vlr87cd();
        os[325] = getBc04vlr88pi();
        os[326] = getBc04vlr88tam();
        os[327] = getBc04vlr88cd();
        os[328] = getBc04vlr89pi();
        os[329] = getBc04vlr89tam();
        os[330] = getBc04vlr89cd();
        os[331] = getBc04vlr90pi();
        os[332] = getBc04vlr90tam();
        os[333] = getBc04vlr90cd();
        os[334] = getBc04vlr91pi();
        os[335] = getBc04vlr91tam();
        os[336] = getBc04vlr91cd();
        os[337] = getBc04vlr92pi();
        os[338] = getBc04vlr92tam();
        os[339] = getBc04vlr92cd();
        os[340] = getBc04vlr93pi();
        os[341] = getBc04vlr93tam();
        os[342] = getBc04vlr93cd();
        os[343] = getBc04vlr94pi();
        os[344] = getBc04vlr94tam();
        os[345] = getBc04vlr94cd();
        os[346] = getBc04vlr95pi();
        os[347] = getBc04vlr95tam();
        os[348] = getBc04vlr95cd();
        os[349] = getBc04vlr96pi();
        os[350] = getBc04vlr96tam();
        os[351] = getBc04vlr96cd();
        os[352] = getBc04vlr97pi();
        os[353] = getBc04vlr97tam();
        os[354] = getBc04vlr97cd();
        os[355] = getBc04vlr98pi();
        os[356] = getBc04vlr98tam();
        os[357] = getBc04vlr98cd();
        os[358] = getBc04vlr99pi();
        os[359] = getBc04vlr99tam();
        os[360] = getBc04vlr99cd();
        os[361] = getBc04vlr100pi();
        os[362] = getBc04vlr100tam();
        // os[363] = 61 + 300 + 2, the cd member of triple 100.
        os[363] = getBc04vlr100cd();
        os[364] = getBc04vlr101pi();
        os[365] = getBc04vlr101tam();
        os[366] = getBc04vlr101cd();
        os[367] = getBc04vlr102pi();
        os[368] = getBc04vlr102tam();
        os[369] = getBc04vlr102cd();
        os[370] = getBc04vlr103pi();
        os[371] = getBc04vlr103tam();
        os[372] = getBc04vlr103cd();
        os[373] = getBc04vlr104pi();
        os[374] = getBc04vlr104tam();
        os[375] = getBc04vlr104cd();
        os[376] = getBc04vlr105pi();
        os[377] = getBc04vlr105tam();
        os[378] = getBc04vlr105cd();
        os[379] = getBc04vlr106pi();
        os[380] = getBc04vlr106tam();
        os[381] = getBc04vlr106cd();
        os[382] = getBc04vlr107pi();
        os[383] = getBc04vlr107tam();
        os[384] = getBc04vlr107cd();
        os[385] = getBc04vlr108pi();
        os[386] = getBc04vlr108tam();
        os[387] = getBc04vlr108cd();
        os[388] = getBc04vlr109pi();
        os[389] = getBc04vlr109tam();
        os[390] = getBc04vlr109cd();
        os[391] = getBc04vlr110pi();
        os[392] = getBc04vlr110tam();
        os[393] = getBc04vlr110cd();
        os[394] = getBc04vlr111pi();
        os[395] = getBc04vlr111tam();
        os[396] = getBc04vlr111cd();
        os[397] = getBc04vlr112pi();
        os[398] = getBc04vlr112tam();
        os[399] = getBc04vlr112cd();
        os[400] = getBc04vlr113pi();
        os[401] = getBc04vlr113tam();
        os[402] = getBc04vlr113cd();
        os[403] = getBc04vlr114pi();
        os[404] = getBc04vlr114tam();
        os[405] = getBc04vlr114cd();
        os[406] = getBc04vlr115pi();
        os[407] = getBc04vlr115tam();
        os[408] = getBc04vlr115cd();
        os[409] = getBc04vlr116pi();
        os[410] = getBc04vlr116tam();
        os[411] = getBc04vlr116cd();
        os[412] = getBc04vlr117pi();
        os[413] = getBc04vlr117tam();
        os[414] = getBc04vlr117cd();
        os[415] = getBc04vlr118pi();
        os[416] = getBc04vlr118tam();
        os[417] = getBc04vlr118cd();
        os[418] = getBc04vlr119pi();
        os[419] = getBc04vlr119tam();
        os[420] = getBc04vlr119cd();
        os[421] = getBc04vlr120pi();
        os[422] = getBc04vlr120tam();
        os[423] = getBc04vlr120cd();
        os[424] = getBc04vlr121pi();
        os[425] = getBc04vlr121tam();
        os[426] = getBc04vlr121cd();
        os[427] = getBc04vlr122pi();
        os[428] = getBc04vlr122tam();
        os[429] = getBc04vlr122cd();
        os[430] = getBc04vlr123pi();
        os[431] = getBc04vlr123tam();
        os[432] = getBc04vlr123cd();
        os[433] = getBc04vlr124pi();
        os[434] = getBc04vlr124tam();
        os[435] = getBc04vlr124cd();
        os[436] = getBc04vlr125pi();
        os[437] = getBc04vlr125tam();
        os[438] = getBc04vlr125cd();
        os[439] = getBc04vlr126pi();
        os[440] = getBc04vlr126tam();
        os[441] = getBc04vlr126cd();
        os[442] = getBc04vlr127pi();
        os[443] = getBc04vlr127tam();
        os[444] = getBc04vlr127cd();
        os[445] = getBc04vlr128pi();
        os[446] = getBc04vlr128tam();
        os[447] = getBc04vlr128cd();
        os[448] = getBc04vlr129pi();
        os[449] = getBc04vlr129tam();
        // os[450] is the last triple slot, mirroring idx + 450 in ormQueryCreate.
        os[450] = getBc04vlr129cd();
        // Slots 451 and 452 close the fixed columns.
        os[451] = getBc04du();
        os[452] = getBc04nv();
        // Custom field i goes to os[453 + i]; with two custom fields, slots 453 and 454 are
        // filled.
        PropriedadeCustom[] customFields = super.getCustomFields(this.getClass());
        if (customFields != null) {
            for (int i = 0; i < customFields.length; i++) {
                os[453 + i] = getCustomFieldValue(customFields[i].getNome());
            }
        }
        // Without custom fields the array has exactly 453 slots.
        return os;
    }

    /**
     * Column name of the primary key, matching propriedades position 0.
     */
    @Override
    public String getCampoId() { return "bc04id"; }

    /**
     * Returns the field directly, without a lazy check, so loadLazy can call it.
     */
    @Override
    public Long getValorId() { return bc04id; }

    /**
     * Sets the id directly, with no load and no change report, just like setBc04id.
     */
    @Override
    public void ormSetValorId(Long bc04id) { this.bc04id = bc04id; }

    /**
     * Name of the version column, position 1.
     */
    @Override
    public String ormGetCampoVersao() { return "bc04versao"; }

    /**
     * Goes through setBc04versao, so a lazy instance is loaded first and a saved one reports code
     * 2.
     */
    @Override
    public void ormSetValorVersao(int bc04versao) { setBc04versao(bc04versao); }

    /**
     * Reads the field directly, without a lazy load, and unboxes it. An unloaded lazy instance
     * therefore yields the constructor's 1, and a null version would throw NullPointerException.
     */
    @Override
    public int ormGetValorVersao() { return bc04versao; }

    /**
     * Returns the plain 453-entry array when the runtime class has no custom fields. Otherwise it
     * returns criaPropriedadesAgrupadas(propriedades), called again on each call.
     */
    @Override
    public PropriedadeVO[] ormGetPropriedades() {
        if (super.getCustomFields(this.getClass()) != null) {
            return criaPropriedadesAgrupadas(propriedades);
        }
        return propriedades;
    }

    /**
     * Name of the database sequence for this entity's ids.
     */
    @Override
    public String ormGetSequenceName() { return "bc_sequence"; }

    /**
     * Returns i unchanged; offset 0 matches ormQueryCreate reading bc04id at idx + 0.
     */
    @Override
    public int ormGetIndexId(int i) { return 0 + i; }

    /**
     * Builds the five foreign-key joins. Each join names the column on BC04 (colunaObjeto), the id
     * column of the other table (colunaParametro), a fresh instance of the other entity and the
     * setter to call. The setter is found by reflection on the runtime class, so subclasses
     * inherit these public setters. A missing setter or any other failure is rethrown as a
     * RuntimeException.
     */
    private List<Relacionamento> criaRelacionamentos() {
        // The initial capacity of 5 matches the five joins added below.
        List<Relacionamento> list = new ArrayList<Relacionamento>(5);
        try {
            Relacionamento join = new Relacionamento();

            join = new Relacionamento();
            // Join aa65 maps column bc04empresa to aa65id.
            join.setJoinName("aa65");
            join.setEntidadeDoParametro(new Aa65());
            join.setColunaObjeto("bc04empresa");
            join.setColunaParametro("aa65id");
            // getMethod needs the exact parameter type Aa65Base to match setAa65's declaration.
            join.setMetodo(getClass().getMethod("setAa65", Aa65Base.class));
            list.add(join);

            join = new Relacionamento();
            // The two Ab59 joins both target ab59id and differ only by join name and BC04 column.
            // ormGetRelacionamentoByName tells them apart by name.
            join.setJoinName("ab59ByBc04codmovent");
            join.setEntidadeDoParametro(new Ab59());
            join.setColunaObjeto("bc04codmovent");
            join.setColunaParametro("ab59id");
            join.setMetodo(getClass().getMethod("setAb59ByBc04codmovent", Ab59Base.class));
            list.add(join);

            join = new Relacionamento();
            join.setJoinName("ab59ByBc04codmovsai");
            join.setEntidadeDoParametro(new Ab59());
            join.setColunaObjeto("bc04codmovsai");
            join.setColunaParametro("ab59id");
            join.setMetodo(getClass().getMethod("setAb59ByBc04codmovsai", Ab59Base.class));
            list.add(join);

            join = new Relacionamento();
            // Join ab54 uses column bc04statfix, matching where ormQueryCreate reads the Ab54 id.
            join.setJoinName("ab54");
            join.setEntidadeDoParametro(new Ab54());
            join.setColunaObjeto("bc04statfix");
            join.setColunaParametro("ab54id");
            join.setMetodo(getClass().getMethod("setAb54", Ab54Base.class));
            list.add(join);

            join = new Relacionamento();
            // Join ab19 uses column bc04localfix, at position 34.
            join.setJoinName("ab19");
            join.setEntidadeDoParametro(new Ab19());
            join.setColunaObjeto("bc04localfix");
            join.setColunaParametro("ab19id");
            join.setMetodo(getClass().getMethod("setAb19", Ab19Base.class));
            list.add(join);
        } catch (Exception e) {
            // Wraps reflection failures, such as NoSuchMethodException, in an unchecked exception
            // with a fixed message.
            throw new RuntimeException("Erro ao carregar lista de relacionamentos", e);
        }
        // Unmodifiable, so the cached list in joins cannot be altered by callers.
        return Collections.unmodifiableList(list);
    }

    /**
     * Builds the list once per instance and returns that same unmodifiable list afterwards.
     */
    @Override
    public List<Relacionamento> ormGetAllRelacionamentos() {
        if (joins == null) {
            joins = criaRelacionamentos();
        }
        return joins;
    }

    /**
     * Returns null rather than an empty list, so callers have to test for null.
     */
    @Override
    public List<Collection> ormGetRegistrosCascade() {
        return null;
    }

    /**
     * Linear, case-insensitive search by join name. "AB54", "ab54" and "Ab54" all return the same
     * join. An unknown or null name returns null, because equalsIgnoreCase(null) is false.
     */
    @Override
    public Relacionamento ormGetRelacionamentoByName(String joinName) throws Exception {
        if (joins == null) {
            joins = criaRelacionamentos();
        }
        for (Relacionamento rel : joins) {
            if (rel.getJoinName().equalsIgnoreCase(joinName)) {
                return rel;
            }
        }
        return null;
    }

    /**
     * Filters the cached joins by isCascadeJoin and returns a new mutable list on each call. None
     * of the five joins sets a cascade flag here, so the result depends on Relacionamento's
     * default.
     */
    @Override
    public List<Relacionamento> ormGetRelacionamentosCascade() {
        if (joins == null) {
            joins = criaRelacionamentos();
        }
        List<Relacionamento> cascadeList = new ArrayList<Relacionamento>();
        for (Relacionamento rel : joins) {
            if (rel.isCascadeJoin()) {
                cascadeList.add(rel);
            }
        }
        return cascadeList;
    }

    /**
     * Two entities are equal when they have the same exact class and the same aa65 id and
     * bc04codigo; no other column counts, so rows with different bc04id can be equal. This side is
     * loaded first because its fields are read directly. The other side is read through getters,
     * which load it.
     */
    @Override
    public boolean equals(Object obj) {
        if (isLazy()) {
            loadLazy();
        }
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        // Compares classes with getClass rather than instanceof, so a Bc04 and a subclass of it
        // are never equal.
        if (getClass() != obj.getClass()) {
            return false;
        }
        Bc04 other = (Bc04) obj;
        // A null aa65 on both sides counts as a match for this part of the key.
        if (aa65 == null) {
            if (other.getAa65() != null) {
                return false;
            }
        } else {
            if (other.getAa65() == null) {
                return false;
            }
            // Two Aa65 references whose ids are both null also match here.
            if (aa65.getValorId() == null) {
                if (other.getAa65().getValorId() != null) {
                    return false;
                }
            } else if (!aa65.getValorId().equals(other.getAa65().getValorId())) {
                return false;
            }
        }
        // bc04codigo is compared with String.equals, so the comparison is case-sensitive and two
        // nulls match.
        if (bc04codigo == null) {
            if (other.getBc04codigo() != null) {
                return false;
            }
        } else if (!bc04codigo.equals(other.getBc04codigo())) {
            return false;
        }
        return true;
    }

    /**
     * Hashes the concatenation of the aa65 id and bc04codigo, the same two values equals uses, so
     * equal entities always hash alike. For example, aa65 id 12 and code "A7" hash as "12A7". With
     * both missing, the string is empty and the hash is 0.
     */
    @Override
    public int hashCode() {
        if (isLazy()) {
            loadLazy();
        }
        StringBuffer value = new StringBuffer("");
        // A missing Aa65, or one with a null id, contributes an empty string rather than the text
        // "null".
        value.append(aa65 != null && aa65.getValorId() != null ? aa65.getValorId() : "");
        value.append(bc04codigo == null ? "" : bc04codigo);
        return value.toString().hashCode();
    }

    /**
     * Produces name=value pairs separated by semicolons, for example
     * "bc04id=5;bc04versao=1;bc04empresa=3;...". It loads a lazy instance first, so printing a
     * placeholder reads the database.
     */
    @Override
    public String toString() {
        if (isLazy()) {
            loadLazy();
        }
        int count = 0;
        StringBuilder builder = new StringBuilder();
        // Foreign keys appear as ids here, because ormGetValores converts them.
        Object[] valores = ormGetValores();
        // Walks only the 453 fixed properties in this.propriedades, so custom fields are not
        // printed even though valores may hold them.
        for (PropriedadeVO prop : this.propriedades) {
            if (count != 0) {
                builder.append(";");
            }
            builder.append(prop.getNome()).append("=").append(valores[count]);
            count = count + 1;
        }
        return builder.toString();
    }

    /**
     * Performs no checks of its own: every state passes and nothing is thrown.
     */
    @Override
    public void validar() throws ValidacaoCadastroException {
    }
}
