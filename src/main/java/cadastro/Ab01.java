/*
 * Holds a shared registry of configuration parameters keyed as GROUP-NAME, filled once by the
 * static initializer when the class is first initialized. Each entry pairs a key with a Parametro
 * built from flags, an int, a lower and an upper Decimal bound and a Portuguese description.
 * getParametro is the lookup path: it uppercases both parts of a name and reads the map. The map
 * is static, so every caller and every Ab01 instance reads and changes the same table. The
 * instance side only forwards construction to Ab01Base and answers a set of query methods with
 * fixed values: a constant name, nulls for lookup and navigation filters, and a two-column sort
 * order.
 */
package cadastro;

import java.util.HashMap;
import java.util.Map;

import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab01Base;

/**
 * The static table and the instance behaviour are independent: getParametro and the parametros map
 * need no Ab01 object. Java runs the static initializer before the first static method call,
 * static field read or constructor call, so any caller sees the table already filled. Instances
 * carry only what Ab01Base builds from the constructor arguments, plus the fixed answers of the
 * query methods at the end of the class.
 */
public class Ab01 extends Ab01Base {

	/**
	 * Keys follow GROUP-NAME in upper case, for example AB50-QTGRAUMAT, which is exactly the
	 * string getParametro builds from its two arguments. A HashMap does not keep the put order
	 * below. A second put with an existing key replaces the first value without any warning, so a
	 * new entry needs a key not already in the block. The field is public, static and not final,
	 * so any code can add, remove or reassign entries, and every later lookup sees that shared
	 * change.
	 */
	public static Map<String, Parametro> parametros = new HashMap<>();
	static {
		// Entries use one of two Parametro constructors. This six-argument form takes two
		// booleans, an int, a lower and an upper Decimal bound and the description. The
		// seven-argument form, first used for AB50-AB50VLR00, puts an extra int after the first
		// boolean. The three AB01 decimal-place entries share flags true,false, the int 1 and
		// bounds 0..6, so each described count of decimal places runs from none up to six.
		parametros.put("AB01-QTDECUNIT", new Parametro(true, false, 1, new Decimal(0), new Decimal(6),
				"Qtde. de casas decimais para os preços unitários de tabela"));
		// Kept as a key separate from AB01-QTDECUNIT, with the same arguments and its own 0..6
		// range. Its description covers the stored cost prices (unit, average, highest, lowest,
		// last and free), so its value can be set apart from the precision of the table prices
		// above.
		parametros.put("AB01-QTDECPRECOS", new Parametro(true, false, 1, new Decimal(0), new Decimal(6), "Qtde. de casas decimais para os preços unitários: custo unitário, médio, maior, menor, último, livre"));
		// Third precision entry, for stock quantities and the inventory register. It has the same
		// flags, int and 0..6 bounds as the two price entries, so all three accept the same seven
		// values, 0 through 6.
		parametros.put("AB01-QTDECQTDES", new Parametro(true, false, 1, new Decimal(0), new Decimal(6), "Qtde. de casas decimais para a quantidade de estoque e do registro de inventário"));
		// Two entries share this line. AB01-VALIDARCAMPOSFK has bounds 0..1 to match its
		// 0-No/1-Yes description, and both of its flags are false, unlike the three precision
		// entries above. AB50-AB50LIVRE opens the AB50 block. Like the other item-label names
		// after it, it passes the int 0 and bounds 0..15.
		parametros.put("AB01-VALIDARCAMPOSFK", new Parametro(false, false, 1, new Decimal(0), new Decimal(1), "Executa a validação das foreign keys nos cadastros: 0-Não ou 1-Sim"));		parametros.put("AB50-AB50LIVRE",new Parametro(false, false,0, new Decimal(0), new Decimal(15),"Nome do Código Livre do cadastro de itens"));
		// First use of the seven-argument constructor, with the extra int 20 right after the first
		// boolean. Every key given to that form in this table ends in the digit 0 (AB50VLR00,
		// AB50STR0, CAS-NOMEVALOR000 and so on). Some six-argument keys also end in 0, such as
		// SRF-NOMEDATALIVRE0 and SRF-XCAMPOOBSCONTNFE0, so the suffix alone does not tell which
		// form an entry uses.
		parametros.put("AB50-AB50VLR00",new Parametro(false,20, false,0, new Decimal(0), new Decimal(15),"Nome do Valor Livre do cadastro de itens"));
		// Same label pattern, with the extra int 5 instead of 20. The AB502, AB505 and AB506
		// blocks below repeat this pairing of 20 for VLR00 and 5 for STR0.
		parametros.put("AB50-AB50STR0",new Parametro(false,5, false,0, new Decimal(0), new Decimal(15),"Nome do Campo Livre do cadastro de itens"));
		// The two free-price labels use the six-argument form with int 0 and bounds 0..15.
		// AB50PRECOLIVRE and AB50PRECOLIVRE1 are stored as two literal keys, so the trailing 1
		// belongs to the second key's name.
		parametros.put("AB50-AB50PRECOLIVRE",new Parametro(false, false,0, new Decimal(0), new Decimal(15),"Nome do Preço Livre do cadastro de itens"));
		parametros.put("AB50-AB50PRECOLIVRE1",new Parametro(false, false,0, new Decimal(0), new Decimal(15),"Nome do Preço Livre 1 do cadastro de itens"));
		// Extra int 100, the largest among the AB50 label entries; VLR00 uses 20 and STR0 uses 5.
		parametros.put("AB50-AB50TIPO00",new Parametro(false,100,false,0, new Decimal(0), new Decimal(15),"Nome do Tipo do cadastro de itens"));
		// Start of the material code structure. AB50-QTGRAUMAT has bounds 1..6, and there is one
		// per-level digit entry, QTDIGMAT1 to QTDIGMAT6, for each level that range allows, each
		// bounded 0..15. Only the level count and level 1 pass true as the first flag; levels 2 to
		// 6 pass false.
		parametros.put("AB50-QTGRAUMAT",new Parametro(true, false, 1, new Decimal(1), new Decimal(6), "Quantidade de graus para o código do material"));
		parametros.put("AB50-QTDIGMAT1",new Parametro(true, false, 1, new Decimal(0), new Decimal(15), "Quantidade de dígitos no grau 1 do código do material"));
		// Levels 2 to 6 differ from level 1 only in the first flag, which is false here. Their
		// bounds stay 0..15 and their int stays 1.
		parametros.put("AB50-QTDIGMAT2",new Parametro(false, false, 1, new Decimal(0), new Decimal(15), "Quantidade de dígitos no grau 2 do código do material"));
		parametros.put("AB50-QTDIGMAT3",new Parametro(false, false, 1, new Decimal(0), new Decimal(15), "Quantidade de dígitos no grau 3 do código do material"));
		parametros.put("AB50-QTDIGMAT4",new Parametro(false, false, 1, new Decimal(0), new Decimal(15), "Quantidade de dígitos no grau 4 do código do material"));
		parametros.put("AB50-QTDIGMAT5",new Parametro(false, false, 1, new Decimal(0), new Decimal(15), "Quantidade de dígitos no grau 5 do código do material"));
		parametros.put("AB50-QTDIGMAT6",new Parametro(false, false, 1, new Decimal(0), new Decimal(15), "Quantidade de dígitos no grau 6 do código do material"));
		// The product block, and the service block after it, copy the material layout key for key.
		// Each has a QTGRAU entry with bounds 1..6 and first flag true, a level-1 digit entry with
		// true, and level 2 to 6 digit entries with false, all digit entries bounded 0..15.
		parametros.put("AB50-QTGRAUPROD",new Parametro(true, false, 1, new Decimal(1), new Decimal(6), "Quantidade de graus para o código do produto"));
		parametros.put("AB50-QTDIGPROD1",new Parametro(true, false, 1, new Decimal(0), new Decimal(15), "Quantidade de dígitos no grau 1 do código do produto"));
		parametros.put("AB50-QTDIGPROD2",new Parametro(false, false, 1, new Decimal(0), new Decimal(15), "Quantidade de dígitos no grau 2 do código do produto"));
		parametros.put("AB50-QTDIGPROD3",new Parametro(false, false, 1, new Decimal(0), new Decimal(15), "Quantidade de dígitos no grau 3 do código do produto"));
		parametros.put("AB50-QTDIGPROD4",new Parametro(false, false, 1, new Decimal(0), new Decimal(15), "Quantidade de dígitos no grau 4 do código do produto"));
		parametros.put("AB50-QTDIGPROD5",new Parametro(false, false, 1, new Decimal(0), new Decimal(15), "Quantidade de dígitos no grau 5 do código do produto"));
		parametros.put("AB50-QTDIGPROD6",new Parametro(false, false, 1, new Decimal(0), new Decimal(15), "Quantidade de dígitos no grau 6 do código do produto"));
		parametros.put("AB50-QTGRAUSERV",new Parametro(true, false, 1, new Decimal(1), new Decimal(6), "Quantidade de graus para o código do servi\u00e7o"));
		parametros.put("AB50-QTDIGSERV1",new Parametro(true, false, 1, new Decimal(0), new Decimal(15), "Quantidade de dígitos no grau 1 do código do serviço"));
		parametros.put("AB50-QTDIGSERV2",new Parametro(false, false, 1, new Decimal(0), new Decimal(15), "Quantidade de dígitos no grau 2 do código do serviço"));
		parametros.put("AB50-QTDIGSERV3",new Parametro(false, false, 1, new Decimal(0), new Decimal(15), "Quantidade de dígitos no grau 3 do código do serviço"));
		parametros.put("AB50-QTDIGSERV4",new Parametro(false, false, 1, new Decimal(0), new Decimal(15), "Quantidade de dígitos no grau 4 do código do serviço"));
		parametros.put("AB50-QTDIGSERV5",new Parametro(false, false, 1, new Decimal(0), new Decimal(15), "Quantidade de dígitos no grau 5 do código do serviço"));
		parametros.put("AB50-QTDIGSERV6",new Parametro(false, false, 1, new Decimal(0), new Decimal(15), "Quantidade de dígitos no grau 6 do código do serviço"));
		// AB50-CADGRUPOINV passes true for both flags, unlike the neighbouring AB50 digit entries,
		// and uses bounds 0..1 for its 0-No/1-Yes choice.
		parametros.put("AB50-CADGRUPOINV",new Parametro(true,true, 1, new Decimal(0), new Decimal(1),"Ao incluir itens carregar a tela de grupos de inventário SCE2001: 0-Não 1-Sim"));
		parametros.put("AB50-REPETIREANCADITEM",new Parametro(false,false, 1, new Decimal(0), new Decimal(1),"Permite repetir EAN no cadastro do item (CGS0602): 0-Não 1-Sim"));
		// The AB502, AB505 and AB506 pairs repeat the AB50 VLR00 and STR0 labels for the state,
		// municipality and entity variants of the item register. Each pair uses the seven-argument
		// form with extra ints 20 and 5, third argument false and bounds 0..15.
		parametros.put("AB502-AB502VLR00",new Parametro(false,20, false,0, new Decimal(0), new Decimal(15),"Nome do Valor Livre do cadastro de itens - estados"));
		parametros.put("AB502-AB502STR0",new Parametro(false,5, false,0, new Decimal(0), new Decimal(15),"Nome do Campo Livre do cadastro de itens - estados"));
		parametros.put("AB505-AB505VLR00",new Parametro(false,20, false,0, new Decimal(0), new Decimal(15),"Nome do Valor Livre do cadastro de itens - municípios"));
		parametros.put("AB505-AB505STR0",new Parametro(false,5, false,0, new Decimal(0), new Decimal(15),"Nome do Campo Livre do cadastro de itens - municípios"));
		parametros.put("AB506-AB506VLR00",new Parametro(false,20, false,0, new Decimal(0), new Decimal(15),"Nome do Valor Livre do cadastro de itens - entidades"));
		parametros.put("AB506-AB506STR0",new Parametro(false,5, false,0, new Decimal(0), new Decimal(15),"Nome do Campo Livre do cadastro de itens - entidades"));
		// AB601-AB601VLR00 keeps the extra int 20 of the other VLR00 labels but passes true as its
		// third argument, as do the AB80 and AB83 blocks that follow.
		parametros.put("AB601-AB601VLR00",new Parametro(false,20, true,0, new Decimal(0), new Decimal(15),"Nome do Valor Livre do Item da Tabela de Preço"));
		// AB80 holds labels for four registers, marked by the letter after AB80. C, for clients,
		// and F, for suppliers, use the extra int 5 and each also has a CHK0 key. T, for carriers,
		// and R, for representatives, use the extra int 2 and have only VLR0 and STR0.
		parametros.put("AB80-AB80CVLR0",new Parametro(false,5, true,0, new Decimal(0), new Decimal(15),"Nome do Valor Livre do cadastro de clientes")); 
		parametros.put("AB80-AB80CSTR0",new Parametro(false,5, true,0, new Decimal(0), new Decimal(15),"Nome do Campo Livre do cadastro de clientes"));
		parametros.put("AB80-AB80CCHK0",new Parametro(false,5, true,0, new Decimal(0), new Decimal(15),"Nome do Valor Livre de seleção do cadastro de clientes"));		
		parametros.put("AB80-AB80FVLR0",new Parametro(false,5, true,0, new Decimal(0), new Decimal(15),"Nome do Valor Livre do cadastro de fornecedores"));
		parametros.put("AB80-AB80FSTR0",new Parametro(false,5, true,0, new Decimal(0), new Decimal(15),"Nome do Campo Livre do cadastro de fornecedores"));
		parametros.put("AB80-AB80FCHK0",new Parametro(false,5, true,0, new Decimal(0), new Decimal(15),"Nome do Valor Livre de seleção do cadastro de fornecedores"));		
		parametros.put("AB80-AB80TVLR0",new Parametro(false,2, true,0, new Decimal(0), new Decimal(15),"Nome do Valor Livre do cadastro de transportadoras"));
		parametros.put("AB80-AB80TSTR0",new Parametro(false,2, true,0, new Decimal(0), new Decimal(15),"Nome do Campo Livre do cadastro de transportadoras"));
		parametros.put("AB80-AB80RVLR0",new Parametro(false,2, true,0, new Decimal(0), new Decimal(15),"Nome do Valor Livre do cadastro de representantes"));
		parametros.put("AB80-AB80RSTR0",new Parametro(false,2, true,0, new Decimal(0), new Decimal(15),"Nome do Campo Livre do cadastro de representantes"));
		// AB83 uses the extra int 15 for VLR0 and 5 for STR0 and DATA0. It is the only block in
		// the table with a date-label key in the seven-argument form.
		parametros.put("AB83-AB83VLR0",new Parametro(false,15, true,0, new Decimal(0), new Decimal(15),"Nome do Valor Livre do cadastro de trabalhador"));
		parametros.put("AB83-AB83STR0",new Parametro(false,5, true,0, new Decimal(0), new Decimal(15),"Nome do Campo Livre do cadastro de trabalhador"));
		parametros.put("AB83-AB83DATA0",new Parametro(false,5, true,0, new Decimal(0), new Decimal(15),"Nome da Data Livre do cadastro de trabalhador"));
		// The AB891 positive and negative variation names, VP and VN, use the six-argument form.
		// DIV0 and COM0, two lines below, use the seven-argument form with the extra int 5.
		parametros.put("AB891-AB891VP",new Parametro(false, false,0, new Decimal(0), new Decimal(15),"Nome do campo Variação Positiva"));
		parametros.put("AB891-AB891VN",new Parametro(false, false,0, new Decimal(0), new Decimal(15),"Nome do campo Variação Negativa"));
		parametros.put("AB891-AB891DIV0",new Parametro(false,5, false,0, new Decimal(0), new Decimal(15),"Nome do campo Divisão"));
		parametros.put("AB891-AB891COM0",new Parametro(false,5, false,0, new Decimal(0), new Decimal(15),"Nome do campo Complemento"));
		// Path entries such as this one take the int 0, bounds 0..100 and flags false,false. The
		// XML, XSD and report-file path entries in the SCE, SCV, SRF, SPV, SFP and SMR blocks use
		// the same shape.
		parametros.put("CAS-PATHRELCUSTOM",new Parametro(false, false,0, new Decimal(0), new Decimal(100),"Diretório onde serão armazenadas as listagens customizadas"));		
		// CAS-NOMEVALOR000 is a name entry in the seven-argument form with the extra int 130. The
		// CAS-CAMPO entries that start two lines below take field numbers bounded 0..129, a range
		// of 130 values. That same 0..129 range recurs in the SCF, SCV, SRF, SCC and SGE blocks.
		parametros.put("CAS-NOMEVALOR000",new Parametro(false,130, false,0, new Decimal(0), new Decimal(15),"Nome dos campos de valores dos documentos"));
		// Of the seven-argument entries, only this one and SFP-CPTTAXA0 pass the int 1; all the
		// others pass 0. Here the bounds are 0..1, matching the 0-No/1-Yes description, and the
		// extra int is the same 130 as in the name entry above.
		parametros.put("CAS-ALTERARCAMPO000",new Parametro(false, 130,true,1, new Decimal(0), new Decimal(1),"Permitido alterar o campo de valor: 0-Não 1-Sim"));		
		// Each CAS-CAMPO entry picks the value-field number for one document amount. All of them
		// share flags false,false, the int 1 and bounds 0..129, so a configured value of 130 would
		// exceed every upper bound in this block.
		parametros.put("CAS-CAMPODOCQTDE",new Parametro(false, false, 1, new Decimal(0), new Decimal(129),"Número do campo para: quantidade"));		
		parametros.put("CAS-CAMPODOCUNIT",new Parametro(false, false, 1, new Decimal(0), new Decimal(129),"Número do campo para: preço unitário"));
		parametros.put("CAS-CAMPODOCTOTAL",new Parametro(false, false, 1, new Decimal(0), new Decimal(129),"Número do campo para: valor dos itens"));
		parametros.put("CAS-CAMPOTAXADESC",new Parametro(false, false, 1, new Decimal(0), new Decimal(129),"Número do campo para: taxa de desconto incondicional"));
		parametros.put("CAS-CAMPODESCONTO",new Parametro(false, false, 1, new Decimal(0), new Decimal(129),"Número do campo para: desconto incondicional"));
		parametros.put("CAS-CAMPOACRESCIMO",new Parametro(false, false, 1, new Decimal(0), new Decimal(129),"Número do campo para: acréscimo incondicional"));
		parametros.put("CAS-CAMPOFRETE",new Parametro(false, false, 1, new Decimal(0), new Decimal(129),"Número do campo para: frete despacho"));
		parametros.put("CAS-CAMPOFRETERED",new Parametro(false, false, 1, new Decimal(0), new Decimal(129),"Número do campo para: frete redespacho"));
		parametros.put("CAS-CAMPOSEGURO",new Parametro(false, false, 1, new Decimal(0), new Decimal(129),"Número do campo para: seguro"));
		parametros.put("CAS-CAMPOOUTRAS",new Parametro(false, false, 1, new Decimal(0), new Decimal(129),"Número do campo para: outras despesas"));
		parametros.put("CAS-CAMPOTOTALGERAL",new Parametro(false, false, 1, new Decimal(0), new Decimal(129),"Número do campo para: valor total geral do documento"));
		parametros.put("CAS-CAMPOQTDEFAT",new Parametro(false, false, 1, new Decimal(0), new Decimal(129),"Número do campo para: quantidade de faturamento"));
		parametros.put("CAS-CAMPOQTDECANCEL",new Parametro(false, false, 1, new Decimal(0), new Decimal(129),"Número do campo para: quantidade cancelada"));
		parametros.put("CAS-CAMPOQTDESCE",new Parametro(false, false, 1, new Decimal(0), new Decimal(129),"Número do campo para: quantidade para movimentação do estoque"));
		// Tax fields come in groups: base, rate and amount for ICMS, IPI, ISS and IR, while ICMS
		// ST has only a base and an amount.
		parametros.put("CAS-CAMPOBCICMS",new Parametro(false, false, 1, new Decimal(0), new Decimal(129),"Número do campo para: base de cálculo do icms"));
		parametros.put("CAS-CAMPOTXICMS",new Parametro(false, false, 1, new Decimal(0), new Decimal(129),"Número do campo para: alíquota de icms"));
		parametros.put("CAS-CAMPOICMS",new Parametro(false, false, 1, new Decimal(0), new Decimal(129),"Número do campo para: icms"));
		parametros.put("CAS-CAMPOBCICMSST",new Parametro(false, false, 1, new Decimal(0), new Decimal(129),"Número do campo para: base de cálculo do icms ST"));
		parametros.put("CAS-CAMPOICMSST",new Parametro(false, false, 1, new Decimal(0), new Decimal(129),"Número do campo para: icms ST"));
		parametros.put("CAS-CAMPOBCIPI",new Parametro(false, false, 1, new Decimal(0), new Decimal(129),"Número do campo para: base de cálculo do ipi"));
		parametros.put("CAS-CAMPOTXIPI",new Parametro(false, false, 1, new Decimal(0), new Decimal(129),"Número do campo para: alíquota de ipi\t"));
		parametros.put("CAS-CAMPOIPI",new Parametro(false, false, 1, new Decimal(0), new Decimal(129),"Número do campo para: ipi"));
		parametros.put("CAS-CAMPOBCISS",new Parametro(false, false, 1, new Decimal(0), new Decimal(129),"Número do campo para: base de cálculo do iss"));
		parametros.put("CAS-CAMPOTXISS",new Parametro(false, false, 1, new Decimal(0), new Decimal(129),"Número do campo para: alíquota de iss"));
		parametros.put("CAS-CAMPOISS",new Parametro(false, false, 1, new Decimal(0), new Decimal(129),"Número do campo para: iss"));
		parametros.put("CAS-CAMPOBCIR",new Parametro(false, false, 1, new Decimal(0), new Decimal(129),"Número do campo para: base de cálculo do ir"));
		parametros.put("CAS-CAMPOTXIR",new Parametro(false, false, 1, new Decimal(0), new Decimal(129),"Número do campo para: alíquota de ir"));
		parametros.put("CAS-CAMPOIR",new Parametro(false, false, 1, new Decimal(0), new Decimal(129),"Número do campo para: ir"));
		parametros.put("CAS-CAMPOVOLUME",new Parametro(false, false, 1, new Decimal(0), new Decimal(129),"Número do campo para: quantidade de volumes"));
		parametros.put("CAS-CAMPOPESOLIQ",new Parametro(false, false, 1, new Decimal(0), new Decimal(129),"Número do campo para: peso líquido em quilo"));
		parametros.put("CAS-CAMPOPESOBRUTO",new Parametro(false, false, 1, new Decimal(0), new Decimal(129),"Número do campo para: peso bruto em quilo"));
		// The two Redução Z entries and the commission entries after them keep the same
		// field-number shape, with bounds 0..129.
		parametros.put("CAS-CAMPOVENDABRUTA",new Parametro(false, false, 1, new Decimal(0), new Decimal(129),"Número do campo para: venda bruta - Redução Z"));
		parametros.put("CAS-CAMPOTOTALACUM",new Parametro(false, false, 1, new Decimal(0), new Decimal(129),"Número do campo para: total geral acumulado - Redução Z"));
		parametros.put("CAS-CAMPOCOMISBRUTA",new Parametro(false, false, 1, new Decimal(0), new Decimal(129),"Número do campo para: comissão"));
		parametros.put("CAS-CAMPOCOMISRB",new Parametro(false, false, 1, new Decimal(0), new Decimal(129),"Número do campo para: rendimento bruto da comissão no mês"));
		parametros.put("CAS-CAMPOCOMISIR",new Parametro(false, false, 1, new Decimal(0), new Decimal(129),"Número do campo para: imposto de renda da comissão no mês"));
		parametros.put("CAS-CAMPOCOMISRINSS",new Parametro(false, false, 1, new Decimal(0), new Decimal(129),"Número do campo para: rendimento da comissão no mês para Inss"));
		parametros.put("CAS-CAMPOCOMISINSS",new Parametro(false, false, 1, new Decimal(0), new Decimal(129),"Número do campo para: INSS da comissão no mês"));
		// Last of the CAS-CAMPO field-number entries. Its description ties the value to the fixed
		// cost of the items computed by SPC.
		parametros.put("CAS-CAMPOCUSTOFIXO",new Parametro(false, false, 1, new Decimal(0), new Decimal(129),"Número do campo para: custo fixo dos itens apurado pelo SPC"));
		// CAS-VERIFINCONSEMP is the only CAS entry whose first flag is true. Its 0..1 bounds fit
		// the 0-No/1-Yes choice about checking the centralizing company.
		parametros.put("CAS-VERIFINCONSEMP",new Parametro(true,true, 1, new Decimal(0), new Decimal(1),"Verificar insconsistências da empresa centralizadora: 0-Não 1-Sim"));
		parametros.put("SAC-IDENTFABR0",new Parametro(false,5, false, 0, new Decimal(0), new Decimal(15),"Nome do identificador de fabricação"));
		// SAC-BUSCARECLAM has bounds 0..2 for three search options (registration, name, phone) but
		// passes the int 0, while the SCE and SPP option entries pass 1.
		parametros.put("SAC-BUSCARECLAM",new Parametro(false, true, 0, new Decimal(0), new Decimal(2),"Opção de busca do reclamante: 0-Inscrição 1-Nome 2-Telefone"));
		// The SAP fiscal entries pass true,true. Their societária counterparts, from
		// SAP-HPDEPRECIACAOS on, pass false,true, and each of their keys is a fiscal key with a
		// trailing S, for example SAP-HPBAIXABEM and SAP-HPBAIXABEMS.
		parametros.put("SAP-HPRECLASATUAL", new Parametro(true, true, 0, new Decimal(0), new Decimal(5),"Histórico padrão para contabilização da reclassificação de bens - fiscal"));
		parametros.put("SAP-HPRECLASDEPR", new Parametro(true, true, 0, new Decimal(0), new Decimal(5),"Histórico padrão para contabilização da reclassificação de bens - depreciação fiscal"));
		parametros.put("SAP-HPDEPRECIACAO", new Parametro(true, true, 0, new Decimal(0), new Decimal(5),"Histórico padrão para contabilização da depreciação"));
		// Account entries are bounded 0..11, while the standard-history entries around them are
		// bounded 0..5. The three SGC result accounts use the same 0..11 bound.
		parametros.put("SAP-CTAGANHOCAPITAL", new Parametro(true, true, 0, new Decimal(0), new Decimal(11),"Conta para contabilização da baixa com lucro"));
		parametros.put("SAP-CTAPERDACAPITAL", new Parametro(true, true, 0, new Decimal(0), new Decimal(11),"Conta para contabilização da baixa com prejuízo"));
		parametros.put("SAP-HPBAIXABEM", new Parametro(true, true, 0, new Decimal(0), new Decimal(5),"Histórico padrão para contabilização da baixa do bem"));
		parametros.put("SAP-HPBAIXADA", new Parametro(true, true, 0, new Decimal(0), new Decimal(5),"Histórico padrão para contabilização da baixa da depreciação acumulada"));
		parametros.put("SAP-HPDEPRECIACAOS", new Parametro(false, true, 0, new Decimal(0), new Decimal(5),"Histórico padrão para contabilização da depreciação societária"));
		parametros.put("SAP-HPRECLASATUALS", new Parametro(false, true, 0, new Decimal(0), new Decimal(5),"Histórico padrão para contabilização da reclassificação de bens - societária"));
		parametros.put("SAP-HPRECLASDEPRS", new Parametro(false, true, 0, new Decimal(0), new Decimal(5),"Histórico padrão para contabilização da reclassificação de bens - depreciação societária"));
		parametros.put("SAP-CTAGANHOCAPITALS", new Parametro(false, true, 0, new Decimal(0), new Decimal(11),"Conta para contabilização da baixa com lucro para societária"));
		parametros.put("SAP-CTAPERDACAPITALS", new Parametro(false, true, 0, new Decimal(0), new Decimal(11),"Conta para contabilização da baixa com prejuízo para societária"));
		parametros.put("SAP-HPBAIXABEMS", new Parametro(false, true, 0, new Decimal(0), new Decimal(5),"Histórico padrão para contabilização da baixa do bem para societária"));
		parametros.put("SAP-HPBAIXADAS", new Parametro(false, true, 0, new Decimal(0), new Decimal(5),"Histórico padrão para contabilização da baixa da depreciação acumulada para societária"));
		// This is a date entry: it passes the int 2, bounds 0..10 and a dd/mm/aaaa description.
		// The date entries of the SCF, SCE, SGT, SRF, SLF, SCA and SFP blocks use the same int and
		// bounds.
		parametros.put("SGC-DATAATUAL", new Parametro(true,true, 2, new Decimal(0), new Decimal(10),"Data atual do sistema (dd/mm/aaaa)"));
		// Book counters come in pairs. The book numbers NUMRAZAO, NUMDIARIO and NUMCAIXA start
		// their range at 1, and the matching last-used-page entries start at 0, both capped at
		// 99999. SCF and the SCE P7 and P3 books repeat this pairing.
		parametros.put("SGC-NUMRAZAO", new Parametro(true,true, 1, new Decimal(1), new Decimal(99999),"Número do livro razão em processamento\t"));
		parametros.put("SGC-ULTPAGRAZAO", new Parametro(true,true, 1, new Decimal(0), new Decimal(99999),"Última página utilizada do livro razão"));
		parametros.put("SGC-NUMDIARIO", new Parametro(true,true, 1, new Decimal(1), new Decimal(99999),"Número do livro diário em processamento"));
		parametros.put("SGC-ULTPAGDIARIO", new Parametro(true,true, 1, new Decimal(0), new Decimal(99999),"Última página utilizada do livro diário"));
		parametros.put("SGC-NUMCAIXA", new Parametro(true,true, 1, new Decimal(1), new Decimal(99999),"Número do livro caixa em processamento\t"));
		parametros.put("SGC-ULTPAGCAIXA", new Parametro(true,true, 1, new Decimal(0), new Decimal(99999),"Última página utilizada do livro caixa"));
		parametros.put("SGC-CTAPROVISORIA", new Parametro(true,true, 0, new Decimal(0), new Decimal(11),"Conta passiva para apuração (provisória) resultado no processo de atualização dos acumulados"));
		parametros.put("SGC-CTADEFINITIVA", new Parametro(true,true, 0, new Decimal(0), new Decimal(11),"Conta passiva para transferência (definitiva) do resultado apurado na conta ARE"));
		parametros.put("SGC-CTAARE", new Parametro(true,true, 0, new Decimal(0), new Decimal(11),"Conta para apuração do resultado do exercício - ARE"));
		// SGC-ATUALIZARCTAS is a three-way choice with bounds 0..2, where 2 asks to take the
		// opening balance into account.
		parametros.put("SGC-ATUALIZARCTAS", new Parametro(true,true, 1, new Decimal(0), new Decimal(2),"Necessário atualizar contas contábeis e c.custo: 0-Não  1-Sim  2-Considerar Saldo Inicial"));
		parametros.put("SGC-DATABLOQLCT", new Parametro(true,true, 2, new Decimal(0), new Decimal(10),"Data limite para bloquear o acesso ao arquivo de lançamentos (dd/mm/aaaa)"));
		parametros.put("SGC-DATAULTEXENC", new Parametro(true,true, 2, new Decimal(0), new Decimal(10),"Data do último exercício encerrado (dd/mm/aaaa)"));
		// SGC-DATAPROXEXENC passes false as its second flag, while the other SGC date entries pass
		// true.
		parametros.put("SGC-DATAPROXEXENC", new Parametro(true,false, 2, new Decimal(0), new Decimal(10),"Data do próximo exercício a ser encerrado (dd/mm/aaaa)"));
		// A text list of level-5 account codes separated by semicolons, bounded 0..300, the
		// largest bound among the SGC text entries.
		parametros.put("SGC-GRAU5ATUAL", new Parametro(true,true, 0, new Decimal(0), new Decimal(300),"Contas de 5º grau atualizadas (códigos separados por ponto e vírgula)"));
		// Two 0..1 choices: abbreviated name or company name when composing the history text, and
		// whether DRE is processed in group 3.
		parametros.put("SGC-COMPORHISTORICO", new Parametro(true,true, 1, new Decimal(0), new Decimal(1),"Compor histórico pelo nome da entidade: 0-Abreviado  1-Razão Social"));
		parametros.put("SGC-PROCESSARDRE", new Parametro(true,true, 1, new Decimal(0), new Decimal(1),"Processar DRE no grupo 3: 0-Não 1-Sim"));
		// SCF repeats the SGC date and book entries under its own keys. SGC-DATAATUAL and
		// SCF-DATAATUAL are independent entries built with identical arguments, and SCE-DATAATUAL
		// is a third such entry.
		parametros.put("SCF-DATAATUAL",new Parametro(true,true, 2, new Decimal(0), new Decimal(10),"Data atual do sistema (dd/mm/aaaa)"));
		parametros.put("SCF-TIPODOCCHEQUE",new Parametro(true,true, 0, new Decimal(0), new Decimal(5),"Tipo de documento padrão default para cheques"));
		parametros.put("SCF-DATABLOQLCT",new Parametro(true,true, 2, new Decimal(0), new Decimal(10),"Data limite para bloquear o acesso ao arquivo de lançamentos (dd/mm/aaaa)"));
		parametros.put("SCF-DATABLOQDOC",new Parametro(true,true, 2, new Decimal(0), new Decimal(10),"Data limite para bloquear o acesso ao arquivo de documentos (dd/mm/aaaa)"));
		// The receivable and payable daily-book counters follow the same pairing: book number
		// 1..99999 and last page 0..99999.
		parametros.put("SCF-RECNUMDIARIO",new Parametro(true,true, 1, new Decimal(1), new Decimal(99999),"Número do livro diário de títulos a receber em processamento"));
		parametros.put("SCF-RECULTPAGDIARIO",new Parametro(true,true, 1, new Decimal(0), new Decimal(99999),"Última página impressa do livro diário de títulos a receber"));
		// Seven-argument form with the extra int 100 and bounds 0..3. The payable counterpart,
		// SCF-PAGCODLCTO00, is built with the same arguments.
		parametros.put("SCF-RECCODLCTO00",new Parametro(false,100, true,0, new Decimal(0), new Decimal(3),"Código de lançamento para os recebimentos sincronizado ao valor do controle da operação"));
		parametros.put("SCF-PAGNUMDIARIO",new Parametro(true,true, 1, new Decimal(1), new Decimal(99999),"Número do livro diário de títulos a pagar em processamento"));
		parametros.put("SCF-PAGULTPAGDIARIO",new Parametro(true,true, 1, new Decimal(0), new Decimal(99999),"Última página impressa do livro diário de títulos a pagar"));
		parametros.put("SCF-PAGCODLCTO00",new Parametro(false,100, true,0, new Decimal(0), new Decimal(3),"Código de lançamento para os pagamentos sincronizado ao valor do controle da operação"));
		// Two start dates for outside credit services, both date entries with the int 2 and bounds
		// 0..10.
		parametros.put("SCF-DATACLIENTESERASA",new Parametro(true,true, 2, new Decimal(0), new Decimal(10),"Data em que a empresa começou a operar com o Serasa"));
		parametros.put("SCF-DATACLIENTESCI",new Parametro(true,true, 2, new Decimal(0), new Decimal(10),"Data em que a empresa começou a operar com o Sci"));
		parametros.put("SCF-AUTORIZPGTO",new Parametro(true,true, 1, new Decimal(0), new Decimal(1),"Utilizar autorização de pagamento: 0-Não 1-Sim"));
		// Field number for the contract total, with the same 0..129 bound as the CAS-CAMPO
		// entries.
		parametros.put("SCF-CAMPOTOTALCONT",new Parametro(false, false, 1, new Decimal(0), new Decimal(129),"Número do campo para total do documento a ser usado no contrato"));
		// Within the SCE date entries the second flag varies. It is true for DATAATUAL and
		// DATAULTENC and false for the last-entry dates, DATABLOQLCT, DATAEXCLUSIVA and
		// DATAATULCTOS.
		parametros.put("SCE-DATAATUAL",new Parametro(true,true, 2, new Decimal(0), new Decimal(10),"Data atual do sistema (dd/mm/aaaa)"));
		parametros.put("SCE-DATAULTLCTMAT", new Parametro(true, false, 2, new Decimal(0), new Decimal(10),"Data do último lançamento de materiais  (dd/mm/aaaa) "));
		parametros.put("SCE-DATAULTLCTPROD",new Parametro(true, false, 2, new Decimal(0), new Decimal(10),"Data do último lançamento de produto  (dd/mm/aaaa)"));
		parametros.put("SCE-DATABLOQLCT",new Parametro(true, false, 2, new Decimal(0), new Decimal(10),"Data limite para bloquear o acesso ao arquivo de lançamentos (dd/mm/aaaa)"));
		parametros.put("SCE-DATAULTENC",new Parametro(true,true, 2, new Decimal(0), new Decimal(10),"Data do último encerramento\t"));
		parametros.put("SCE-DATAEXCLUSIVA",new Parametro(true, false, 2, new Decimal(0), new Decimal(10),"Data exclusiva para lançamentos no estoque"));
		parametros.put("SCE-DATAATULCTOS",new Parametro(true, false, 2, new Decimal(0), new Decimal(10),"Data inicial para atualização dos saldos (dd/mm/aaaa)"));
		// A 0..1 switch, with both flags true, on whether stock may go negative.
		parametros.put("SCE-OPERARESTNEG",new Parametro(true,true, 1, new Decimal(0), new Decimal(1),"Permitido operar estoque negativo: 0-Não 1-Sim"));
		parametros.put("SCE-TIPOMOVIM0",new Parametro(false,10, true,0, new Decimal(0), new Decimal(15),"Nome do tipo de movimentação"));
		// SCE-CTRLSERIEOPCAO has bounds 0..4 for five series-control modes. The two
		// SCE-CTRLSERIEDIG entries that follow are described as applying when this option is 3,
		// per-item automatic, and each accepts 1..13 digits of the item code.
		parametros.put("SCE-CTRLSERIEOPCAO",new Parametro(true,true, 1, new Decimal(0), new Decimal(4),"Controle de série para itens rastreáveis: 0-Não Utilizado  1-Manual  2-Único Automático 3-Por Item Automático 4-Iniciar em 1(um)"));
		parametros.put("SCE-CTRLSERIEDIGMAT",new Parametro(true,true, 1, new Decimal(1), new Decimal(13),"Qtde de dígitos do código do material para controle de série por item (Quando CtlrSerieOpcao=3)\t"));
		parametros.put("SCE-CTRLSERIEDIGPROD",new Parametro(true,true, 1, new Decimal(1), new Decimal(13),"Qtde de dígitos do código do produto para controle de série por item (Quando CtlrSerieOpcao=3)\t"));
		// The lot counterpart has bounds 0..3, one fewer than the series entry, because the lot
		// options listed stop at 3-per-item automatic. Its two digit entries again take 1..13.
		parametros.put("SCE-CTRLLOTEOPCAO",new Parametro(true,true, 1, new Decimal(0), new Decimal(3),"Controle de lotes para itens rastreáveis: 0-Não Utilizado  1-Manual  2-Único Automático 3-Por Item Automático"));
		parametros.put("SCE-CTRLLOTEDIGMAT",new Parametro(true,true, 1, new Decimal(1), new Decimal(13),"Qtde de dígitos do código do material para controle de lote por item (Quando CtlrLoteOpcao=3)"));
		parametros.put("SCE-CTRLLOTEDIGPROD",new Parametro(true,true, 1, new Decimal(1), new Decimal(13),"Qtde de dígitos do código do produto para controle de lote por item (Quando CtlrloteOpcao=3)"));
		parametros.put("SCE-CODMOVPRERESSAI",new Parametro(true,true, 0, new Decimal(0), new Decimal(2),"Código de movimentação de saída para compensar a pré-reserva"));
		// The P7 and P3 register books follow the same pairing as the SGC books: book number
		// 1..99999 and last page 0..99999.
		parametros.put("SCE-NUMLIVROP7",new Parametro(true,true, 1, new Decimal(1), new Decimal(99999),"Número do livro registro de inventário modelo P7 em processamento"));
		parametros.put("SCE-ULTPAGLIVROP7",new Parametro(true,true, 1, new Decimal(0), new Decimal(99999),"Última página utilizada do livro registro de inventário modelo P7"));
		parametros.put("SCE-NUMLIVROP3",new Parametro(true,true, 1, new Decimal(1), new Decimal(99999),"Número do livro registro de controle da produção e do estoque modelo P3 em processamento"));
		parametros.put("SCE-ULTPAGLIVROP3",new Parametro(true,true, 1, new Decimal(0), new Decimal(99999),"Última página utilizada do livro registro de controle da produção e do estoque modelo P3"));
		// Months to look back for documents when pricing the inventory, bounded 0..999. The next
		// entry instead restricts that search to the inventory year with a 0..1 switch.
		parametros.put("SCE-MESESPRECOINV",new Parametro(true,true, 1, new Decimal(0), new Decimal(999),"Número de meses para a busca de documentos para obtenção do maior/último preço unitário do inventário"));
		parametros.put("SCE-MESESPRECOEXERC",new Parametro(true,true, 1, new Decimal(0), new Decimal(1),"Buscar documento para obter o maior/último preço unitário no ano do inventário: 0-Não 1-Sim"));
		parametros.put("SCE-DATAMAIORSO",new Parametro(true,true, 1, new Decimal(0), new Decimal(1),"Permite efetuar lançamento com data superior a data do sistema operacional: 0-Não 1-Sim"));
		// Percentage limit for the variation of the average price, using the wide 0..99999 bound
		// that the book counters also use.
		parametros.put("SCE-LIMITEVARIACAOPM",new Parametro(true,true, 1, new Decimal(0), new Decimal(99999),"Limite de variação em percentual considerado normal para o preço médio"));
		parametros.put("SCE-CRIARETIQESPEC",new Parametro(false, false, 1, new Decimal(0), new Decimal(1),"Criar etiqueta ao especificar lançamentos: 0-Não 1-Sim"));
		// Path of the XSD schema file and of the XML folder used to import stock entries, both
		// text entries bounded 0..100 with flags false,false.
		parametros.put("SCE-PATHLOCALARQXSDLCT",new Parametro(false, false, 0, new Decimal(0), new Decimal(100),"Diretório e nome do arquivo onde está armazenado o schema de validação XSD de importação de lançamentos"));		
		parametros.put("SCE-PATHLOCALXMLLCT",new Parametro(false, false, 0, new Decimal(0), new Decimal(100),"Diretório onde estão armazenados os arquivos XML de importação de lançamentos"));		
		parametros.put("SCE-LCTDTANT",new Parametro(false, false, 1, new Decimal(0), new Decimal(1),"Permitir movimentação de entrada (SRF0201) com data anterior à data atual: 0-Não 1-Sim"));
		// A three-way option, 0..2, for what happens after a stock movement is released: delete,
		// keep or deactivate.
		parametros.put("SCE-LIBMOVIM",new Parametro(false, false, 1, new Decimal(0), new Decimal(2),"Após liberar o movimento no estoque (SCE0301): 0-Excluir 1-Manter 2-Inativar"));
		// SPP reservation settings come in sets: a status bounded 0..15, a document type bounded
		// 0..5, and entry and exit movement codes bounded 0..2. The sets repeat for the production
		// plan, the sub-document and production start; production start has no type. All of them
		// pass flags true,true.
		parametros.put("SPP-PLANORESSTAT", new Parametro(true, true, 0, new Decimal(0), new Decimal(15),"Status para reservar estoque no plano de produção"));
		parametros.put("SPP-PLANOESTSTAT",  new Parametro(true, true, 0, new Decimal(0), new Decimal(15),"Status disponível para estornar a reserva do estoque no plano de produção"));
		parametros.put("SPP-PLANOTIPO",  new Parametro(true, true, 0, new Decimal(0), new Decimal(5),"Tipo do documento para o plano de produção"));
		parametros.put("SPP-PLANORESENT",  new Parametro(true, true, 0, new Decimal(0), new Decimal(2),"Código de movimentação de entrada para reservar estoque no plano de produção"));
		parametros.put("SPP-PLANORESSAI",  new Parametro(true, true, 0, new Decimal(0), new Decimal(2),"Código de movimentação de saída para reservar estoque no plano de produção"));
		// Two 0..1 switches: automatic numbering of production documents, and reuse of that number
		// for the sub-documents.
		parametros.put("SPP-NUMDOCPRODAUTOM",  new Parametro(true, true, 1, new Decimal(0), new Decimal(1),"Numeração automática dos documentos de produção pelo sistema: 0-Não 1-Sim"));
		parametros.put("SPP-MESMONUMDOCPRODSUBDOC",  new Parametro(true, true, 1, new Decimal(0), new Decimal(1),"Considerar mesmo número do documento de produção para o sub-documento: 0-Não 1-Sim"));
		// A three-way option, 0..2, where 2 leaves the decision on mixing lots and series to the
		// process.
		parametros.put("SPP-DOCPRODMESCLAR",  new Parametro(true, true, 1, new Decimal(0), new Decimal(2),"Permitido mesclar itens rastreáveis de diferentes lotes e séries (0-Não 1-Sim 2-Considerar Processo)"));
		// Component price choice, bounded 0..7 for eight options. SMR-OSPRECO lists the same first
		// six options but stops at 6, so the value 6 means Livre 1 here and Custo there, while
		// Custo is 7 here.
		parametros.put("SPP-DOCPRODPRECOCOMP", new Parametro(true, true, 1, new Decimal(0), new Decimal(7),"Preço utilizado para valorização dos componentes (0-Nenhum 1-Médio 2-Maior 3-Menor 4-Último 5-Livre 6-Livre 1 7-Custo)"));
		// Process valuation choice, 0..2: none, standard cost or operating cost.
		parametros.put("SPP-DOCPRODPRECOPROC", new Parametro(true, true, 1, new Decimal(0), new Decimal(2),"Preço utilizado para valorização do processo (0-Nenhum 1-Custo Padrão 2-Custo Operacional)"));
		parametros.put("SPP-RESLOCALPROC", new Parametro(false, false, 1, new Decimal(0), new Decimal(1),"Reserva em local indicado no cadastro de processo: 0-Não 1-Sim"));
		parametros.put("SPP-SUBDOCTIPO",  new Parametro(true, true, 0, new Decimal(0), new Decimal(5),"Tipo do documento para o sub-documento de produção"));
		parametros.put("SPP-SUBDOCRESSTAT",  new Parametro(true, true, 0, new Decimal(0), new Decimal(15),"Status para reservar estoque de sub-produtos ao criar os sub-documento de produção"));
		parametros.put("SPP-SUBDOCESTSTAT",  new Parametro(true, true, 0, new Decimal(0), new Decimal(15),"Status disponível para estornar a reserva do estoque do sub-documento de produção"));
		parametros.put("SPP-SUBDOCRESENT",  new Parametro(true, true, 0, new Decimal(0), new Decimal(2),"Código de movimentação de entrada para reservar estoque de sub-produtos ao criar os sub-docum de produção"));
		parametros.put("SPP-SUBDOCRESSAI",  new Parametro(true, true, 0, new Decimal(0), new Decimal(2),"Código de movimentação de saída para reservar estoque de sub-produtos ao criar os sub-documento de produção"));
		parametros.put("SPP-INIPRODRESSTAT",  new Parametro(true, true, 0, new Decimal(0), new Decimal(15),"Status para reservar estoque de materiais ao iniciar a produção"));
		parametros.put("SPP-INIPRODRESENT",  new Parametro(true, true, 0, new Decimal(0), new Decimal(2),"Código de movimentação de entrada para reservar estoque de materiais ao iniciar a produção"));
		parametros.put("SPP-INIPRODRESSAI",  new Parametro(true, true, 0, new Decimal(0), new Decimal(2),"Código de movimentação de saída para reservar estoque de materiais ao iniciar a produção"));
		parametros.put("SPP-CANCPRODENT",  new Parametro(true, true, 0, new Decimal(0), new Decimal(2),"Código de movimentação de entrada no estoque de materiais ao cancelar produção"));
		parametros.put("SPP-CANCPRODSAI",  new Parametro(true, true, 0, new Decimal(0), new Decimal(2),"Código de movimentação de saída no estoque de materiais ao cancelar produção"));
		// A comma-separated text list of exit movement codes, bounded 0..100. SPP-FIMPRODENT holds
		// the entry list in the same format, and SPC-FIMPRODENTCUSTO is described as a subset of
		// it.
		parametros.put("SPP-FIMPRODSAI",  new Parametro(true, true, 0, new Decimal(0), new Decimal(100),"Lista de códigos de movimentação de saída para baixar estoque de materiais ao finalizar a produção (separados por vírgula. Ex: 12,23,34)"));
		// Cost-centre code bounded 0..7, the same bound as the SCV and SRF default cost-centre
		// entries and SCV-ROMBXCC.
		parametros.put("SPP-FIMPRODCC",  new Parametro(false, false, 0, new Decimal(0), new Decimal(7),"Código do centro de custo para gerar lançamentos no estoque ao finalizar a produção"));
		// The status and location lists for the produced item both take the wider 0..200 bound.
		parametros.put("SPP-FIMPRODSTAT",  new Parametro(true, true, 0, new Decimal(0), new Decimal(200),"Status para entrada no estoque do item produzido ao finalizar a produção"));
		parametros.put("SPP-FIMPRODLOCAL",  new Parametro(false, false, 0, new Decimal(0), new Decimal(200),"Locais para entrada no estoque do item produzido ao finalizar a produção"));
		parametros.put("SPP-FIMPRODENT",  new Parametro(true, true, 0, new Decimal(0), new Decimal(100),"Lista de códigos de movimentação de entrada no estoque do item produzido ao finalizar a produção (separados por virgula. Ex: 12,23,34)"));
		parametros.put("SPP-ULTPROCINDEP",  new Parametro(false, false, 1, new Decimal(0), new Decimal(1),"Encerramento do último processo independe de concluir processos precedentes: 0-Não 1-Sim"));
		// SPP-CTRLLOTEOPCAO allows 0..4, one more than SCE-CTRLLOTEOPCAO, because option 4 here
		// numbers lots by production document or sub-document. Its digit entries allow 0..13,
		// where the SCE digit entries allow 1..13.
		parametros.put("SPP-CTRLLOTEOPCAO",  new Parametro(true, true, 1, new Decimal(0), new Decimal(4),"Controle de lotes para itens rastreáveis: 0-Não Utilizado  1-Manual  2-Único Automático 3-Por Item Automático 4-Núm. Doc. Produção ou Núm. Sub-Documento"));
		parametros.put("SPP-CTRLLOTEDIGPROD",  new Parametro(true, true, 1, new Decimal(0), new Decimal(13),"Qtde de dígitos do código do produto para controle de lote por item (Quando CtlrloteOpcao=3)"));
		parametros.put("SPP-CTRLSERIEOPCAO",  new Parametro(true, true, 1, new Decimal(0), new Decimal(4),"Controle de série para itens rastreáveis: 0-Não Utilizado  1-Manual  2-Único Automático 3-Por Item Automático 4-Iniciar em 1(um)"));
		parametros.put("SPP-CTRLSERIEDIGPROD",  new Parametro(true, true, 1, new Decimal(0), new Decimal(13),"Qtde de dígitos do código do produto para controle de série por item (Quando CtlrSerieOpcao=3)\t"));
		// A 0..2 choice of where lots and series are controlled: not used, in the production
		// document, or in the sub-document. The two 0..1 switches after it turn on sequential
		// numbering of the lot and of the series when production is concluded.
		parametros.put("SPP-CTRLLOTESERIE",  new Parametro(true, true, 1, new Decimal(0), new Decimal(2),"Controle de loterização e/ou serialização: 0-Não Utilizado  1-No Doc. Produção  2-No Sub-Documento"));
		parametros.put("SPP-CTRLNUMORDLOTE",  new Parametro(true, true, 1, new Decimal(0), new Decimal(1),"Numerar ordinariamente o lote ao concluir a produção: 0-Não  1-Sim"));
		parametros.put("SPP-CTRLNUMORDSERIE",  new Parametro(true, true, 1, new Decimal(0), new Decimal(1),"Numerar ordinariamente a série ao concluir a produção: 0-Não  1-Sim"));
		parametros.put("SPP-CUSTOPRODITEMTERC",  new Parametro(false, false, 1, new Decimal(0), new Decimal(1),"Considerar no custo dos produtos itens de terceiros: 0-Não 1-Sim"));
		// The key is in the SPC group, but its description ties it to SPP-FIMPRODENT: its codes
		// are meant to be among those listed there, in the same comma-separated format and within
		// the same 0..100 bound.
		parametros.put("SPC-FIMPRODENTCUSTO",  new Parametro(true, true, 0, new Decimal(0), new Decimal(100),"Lista de códigos de movimentação de entrada no estoque do item produzido para o custo (SPC) contidos no SPP-FIMPRODENT (separados por virgula. Ex: 12,23,34)"));
		// Budget type, 0..2: cost centre, cost centre and natures, or natures only, with flags
		// false,true.
		parametros.put("SCO-TIPOORCAMENTO", new Parametro(false, true, 1, new Decimal(0), new Decimal(2),"Tipo de orçamento: 0-Centro de custo 1-Centro de custo e Naturezas 2-Naturezas"));
		// SCQ settings come in two parallel sets: one for validated inspection sheets and one,
		// marked by the REJ suffix, for rejected sheets. Each set holds an exit code 0..2, an
		// entry code 0..2, a status 0..15 and a location 0..15.
		parametros.put("SCQ-CODMOVIMSAI",  new Parametro(true, true, 0, new Decimal(0), new Decimal(2),"Código de movimentação de saída do SCQ (Ficha Validada)"));
		parametros.put("SCQ-CODMOVIMENT",  new Parametro(true, true, 0, new Decimal(0), new Decimal(2),"Código de movimentação de entrada no SCE (Ficha Validada)"));
		parametros.put("SCQ-STATUSENT",  new Parametro(true, true, 0, new Decimal(0), new Decimal(15),"Status default de entrada no SCE (Ficha Validada)"));
		parametros.put("SCQ-LOCALENT",  new Parametro(true, true, 0, new Decimal(0), new Decimal(15),"Local default de entrada no SCE (Ficha Validada)"));
		parametros.put("SCQ-CODMOVIMSAIREJ",  new Parametro(true, true, 0, new Decimal(0), new Decimal(2),"Código de movimentação de saída do SCQ (Ficha Rejeitada)"));
		parametros.put("SCQ-CODMOVIMENTREJ",  new Parametro(true, true, 0, new Decimal(0), new Decimal(2),"Código de movimentação de entrada no SCE (Ficha Rejeitada)"));
		parametros.put("SCQ-STATUSENTREJ",  new Parametro(true, true, 0, new Decimal(0), new Decimal(15),"Status default de entrada no SCE (Ficha Rejeitada)"));
		parametros.put("SCQ-LOCALENTREJ",  new Parametro(true, true, 0, new Decimal(0), new Decimal(15),"Local default de entrada no SCE (Ficha Rejeitada)"));
		parametros.put("SCQ-TIPODOCFICHA",  new Parametro(true, true, 0, new Decimal(0), new Decimal(5),"Tipo do documento para a ficha de inspeção"));
		// Two 0..1 switches with both flags false: grouping sheets that repeat the same item data,
		// and approving validated sheets directly at entry time.
		parametros.put("SCQ-AGRUPREPCONTROL",  new Parametro(false,false,  1, new Decimal(0), new Decimal(1),"Agrupar fichas quando repetir item, tipo, número, entidade, status, local, lote e série : 0-Não 1-Sim"));
		parametros.put("SCQ-APROVFICHAVALIDLCTO",  new Parametro(false,false,  1, new Decimal(0), new Decimal(1),"Aprovar ficha validada diretamente no lançamento: 0-Não 1-Sim"));
		// The SCV document types are bounded 0..5, like the document-type entries in the SCF, SPP,
		// SCQ, SCN, SCC, SMR and SPV blocks.
		parametros.put("SCV-TIPODOCOC",  new Parametro(true, true, 0, new Decimal(0), new Decimal(5),"Tipo de documento para a Ordem de Compra e Cotação automática"));
		parametros.put("SCV-TIPODOCOS",  new Parametro(true, true, 0, new Decimal(0), new Decimal(5),"Tipo de documento para a Ordem de Suprimentos"));
		// Unlike the code entries around it, the purchase movement type passes the int 1, with
		// bounds 0..9.
		parametros.put("SCV-TIPOMOVCOMPRA",  new Parametro(true, true, 1, new Decimal(0), new Decimal(9),"Tipo de movimentação do estoque definido como compra"));
		parametros.put("SCV-CCUSTOVENDA",  new Parametro(true, true, 0, new Decimal(0), new Decimal(7),"Código do centro de custo default para VENDA para uso no SCV"));
		parametros.put("SCV-CCUSTOCOMPRA",  new Parametro(true, true, 0, new Decimal(0), new Decimal(7),"Código do centro de custo default para COMPRA para uso no SCV"));
		// 0..1 switches, all with flags true,true, for automatic numbering of orders and item
		// requests and for repeated items in sale and purchase orders.
		parametros.put("SCV-NUMPEDAUTOM",  new Parametro(true, true, 1, new Decimal(0), new Decimal(1),"Numeração automática dos pedidos pelo sistema: 0-Não 1-Sim"));
		parametros.put("SCV-NUMSOLICAUTOM",  new Parametro(true, true, 1, new Decimal(0), new Decimal(1),"Numeração automática das solicitações de itens pelo sistema: 0-Não 1-Sim"));
		parametros.put("SCV-REPETIRITENSVENDA",  new Parametro(true, true, 1, new Decimal(0), new Decimal(1),"Permite repetir itens nos pedidos de venda: 0-Não 1-Sim"));
		parametros.put("SCV-REPETIRITENSCOMPRA",  new Parametro(true, true, 1, new Decimal(0), new Decimal(1),"Permite repetir itens nos pedidos de compra: 0-Não 1-Sim"));
		// Packing-list (romaneio) settings. They hold a document type 0..5, a unit-variation
		// percentage 0..99999 and a divisibility switch. The reservation, write-off and reversal
		// codes follow the same bounds as in SPP: status 0..15, movement code 0..2 and cost centre
		// 0..7.
		parametros.put("SCV-ROMTIPODOC",  new Parametro(true, true, 0, new Decimal(0), new Decimal(5),"Tipo do documento para romaneio"));
		parametros.put("SCV-ROMVARUNID",  new Parametro(true, true, 1, new Decimal(0), new Decimal(99999),"Percentual permitido para variação das unidades do romaneio em relação ao pedido"));
		parametros.put("SCV-ROMUNIDDIV",  new Parametro(true, true, 1, new Decimal(0), new Decimal(1),"As unidades de estoque são divisíveis: 0-Não 1-Sim"));
		parametros.put("SCV-ROMRESSTAT",  new Parametro(true, true, 0, new Decimal(0), new Decimal(15),"Status para reservar o estoque no romaneio"));
		parametros.put("SCV-ROMRESENT",  new Parametro(true, true, 0, new Decimal(0), new Decimal(2),"Código de movimentação de entrada para reservar estoque no romaneio"));
		parametros.put("SCV-ROMRESSAI",  new Parametro(true, true, 0, new Decimal(0), new Decimal(2),"Código de movimentação de saída para reservar estoque no romaneio"));
		parametros.put("SCV-ROMBXSAI",  new Parametro(true, true, 0, new Decimal(0), new Decimal(2),"Código de movimentação de saída para baixar estoque no romaneio"));
		parametros.put("SCV-ROMBXCC",  new Parametro(true, true, 0, new Decimal(0), new Decimal(7),"Código do centro de custo para gerar lçto. de baixa do estoque no romaneio"));
		parametros.put("SCV-ROMSTATER",  new Parametro(true, true, 0, new Decimal(0), new Decimal(15),"Status para estornar a reserva do estoque no romaneio"));
		parametros.put("SCV-ROMBXEB",  new Parametro(true, true, 0, new Decimal(0), new Decimal(2),"Código de movimentação de entrada para estornar a baixa do estoque no romaneio"));
		parametros.put("SCV-LIMCREDTESOURARIA",  new Parametro(true, true, 1, new Decimal(0), new Decimal(1),"Considera valores não conciliados da tesouraria no cálculo de limite de crédito: 0-Não 1-Sim"));
		// Order import XSD path and XML folder, both text entries bounded 0..100.
		parametros.put("SCV-PATHLOCALARQXSDPED",  new Parametro(false, false, 0, new Decimal(0), new Decimal(100),"Diretório e nome do arquivo onde está armazenado o schema de validação XSD de importação de pedidos"));
		parametros.put("SCV-PATHLOCALXMLPED",  new Parametro(false, false, 0, new Decimal(0), new Decimal(100),"Diretório onde estão armazenados os arquivos XML de importação de pedidos"));
		// A text list whose description shows field numbers separated by commas and groups
		// separated by a pipe, for example 2,5,7,12,15|12,15.
		parametros.put("SCV-VALORESSCV3001P4",new Parametro(false, false, 0, new Decimal(0), new Decimal(100),"Lista de campos de valores visualizados no SCV3001P4 e transportados para o documento (separados por virgula e pipe. Ex: 2,5,7,12,15|12,15 )"));
		// Two 0..1 switches for redoing integrated-system data and the freight on save.
		// SRF-REFAZERDADOSINTEGR and SRF-REFAZERCALCFRETE are separate keys for the document
		// screen.
		parametros.put("SCV-REFAZERDADOSINTEGR",new Parametro(false, false, 1, new Decimal(0), new Decimal(1),"Sempre refazer dados de sistemas integrados ao gravar (inclusão/alteração) pedido no SCV3001: 0-Não 1-Sim"));
		parametros.put("SCV-REFAZERCALCFRETE",new Parametro(false, false, 1, new Decimal(0), new Decimal(1),"Sempre refazer cálculo do frete ao gravar (inclusão) pedido no SCV3001: 0-Não 1-Sim"));
		// A status bounded 0..15, like the other status entries, but with flags false,true.
		parametros.put("SCV-STATSOLICDESTOS",new Parametro(false, true, 0, new Decimal(0), new Decimal(15),"Status disponível do estoque utilizado para destinar solicitações e baixar ordem de suprimento"));
		// Four approval value fields, each a field number bounded 0..129.
		parametros.put("SCV-APROVPEDVLR1",new Parametro(false, false, 1, new Decimal(0), new Decimal(129),"Número do campo para valor 1 da aprovação de pedidos"));
		parametros.put("SCV-APROVPEDVLR2",new Parametro(false, false, 1, new Decimal(0), new Decimal(129),"Número do campo para valor 2 da aprovação de pedidos"));
		parametros.put("SCV-APROVPEDVLR3",new Parametro(false, false, 1, new Decimal(0), new Decimal(129),"Número do campo para valor 3 da aprovação de pedidos"));
		parametros.put("SCV-APROVPEDVLR4",new Parametro(false, false, 1, new Decimal(0), new Decimal(129),"Número do campo para valor 4 da aprovação de pedidos"));
		// Folders for B2B XML files to send and received, both text entries bounded 0..100.
		parametros.put("SCV-PATHB2BAENVIAR",  new Parametro(false, false, 0, new Decimal(0), new Decimal(100),"Diretório onde serão armazenados os arquivos XML B2B a enviar"));
		parametros.put("SCV-PATHB2BRECEBIDOS",  new Parametro(false, false, 0, new Decimal(0), new Decimal(100),"Diretório onde serão armazenados os arquivos XML B2B recebidos"));
		parametros.put("SCV-PROCSISINTEGPEDBLOQ",new Parametro(false, false, 1, new Decimal(0), new Decimal(1),"Processar dados de sistemas integrados mesmo o pedido sendo bloqueado: 0-Não 1-Sim"));
		// Unit-of-measure choice bounded 0..9, for the ten options 0 to 9 listed in its
		// description. It passes flags true,false, like the SINT75 field entries after it.
		parametros.put("SGT-SINT75UMC", new Parametro(true, false, 1, new Decimal(0), new Decimal(9),"Unidade de medida de comercialização do registro 75: (0-Faturamento 1-Venda 2-Uso 3-Inventário 4-Volume 5-Livre0 6-Livre1 7-Livre2 8-Livre3 9-Livre4)"));
		// The SINT75 free-field selectors are bounded 0..19, not the 0..129 used for value fields.
		// SCA-CAMPOFALTADESC uses the same 0..19 bound.
		parametros.put("SGT-SINT75TXIPI", new Parametro(true, false,1, new Decimal(0), new Decimal(19),"Campo livre para alíquota de IPI do registro 75"));
		parametros.put("SGT-SINT75TXICMS", new Parametro(true, false,1, new Decimal(0), new Decimal(19),"Campo livre para alíquota de ICMS do registro 75"));
		parametros.put("SGT-SINT75REDICMS", new Parametro(true, false,1, new Decimal(0), new Decimal(19),"Campo livre para redução BC ICMS do registro 75"));
		parametros.put("SGT-SINT75BCICMSST", new Parametro(true, false,1, new Decimal(0), new Decimal(19),"Campo livre para BC ICMS ST do registro 75"));
		parametros.put("SGT-EFDCTAAUXILIAR",new Parametro(false,true, 1, new Decimal(0), new Decimal(1),"Utilizar para a EFD a conta contábil auxiliar: 0-Não 1-Sim"));
		// The upper bound is built from the double 9.99999999999E09, which is 9,999,999,999.99. It
		// is the only bound in the table written in exponent form.
		parametros.put("SGT-ESTABERTVALOR",new Parametro(false,true, 1, new Decimal(0), new Decimal(9.99999999999E09),"Valor do estoque de abertura para crédito presumido de Pis/Cofins (F150)"));
		// Although the key says month and year, this is a date entry: it passes the int 2, bounds
		// 0..10 and a dd/mm/aaaa description.
		parametros.put("SGT-ESTABERTMESANO",new Parametro(false,true, 2, new Decimal(0), new Decimal(10),"Período inicial para crédito presumido de Pis/Cofins (F150) (dd/mm/aaaa)"));
		// A 0..1 switch, with flags true,true, on appending the MPS digit to the item code.
		parametros.put("SGT-CONCATENARMPS",new Parametro(true,true, 1, new Decimal(0), new Decimal(1),"Concatenar o dígito identificador de MPS do item ao código: 0-Não 1-Sim"));
		// The SCN entries pass flags true,false for the document type 0..5 and for the two
		// reservation status codes, each bounded 0..2.
		parametros.put("SCN-TIPODOCCMD",  new Parametro(true, false, 0, new Decimal(0), new Decimal(5),"Tipo de documento para a comanda"));
		parametros.put("SCN-STATUSCHECKOUT",  new Parametro(true, false, 0, new Decimal(0), new Decimal(2),"Status que a reserva recebe ao efetuar check-out"));
		parametros.put("SCN-STATUSDESFAZERCHECKIN",  new Parametro(true, false, 0, new Decimal(0), new Decimal(2),"Status que a reserva recebe ao desfazer check-in"));
		// Six observation labels, LABELOBS1 to LABELOBS6, each a separate text entry bounded 0..50
		// with the int 0.
		parametros.put("SCN-LABELOBS1", new Parametro(false, false, 0, new Decimal(0), new Decimal(50), "Label da observação 1 da reserva"));
		parametros.put("SCN-LABELOBS2", new Parametro(false, false, 0, new Decimal(0), new Decimal(50), "Label da observação 2 da reserva"));
		parametros.put("SCN-LABELOBS3", new Parametro(false, false, 0, new Decimal(0), new Decimal(50), "Label da observação 3 da reserva"));
		parametros.put("SCN-LABELOBS4", new Parametro(false, false, 0, new Decimal(0), new Decimal(50), "Label da observação 4 da reserva"));
		parametros.put("SCN-LABELOBS5", new Parametro(false, false, 0, new Decimal(0), new Decimal(50), "Label da observação 5 da reserva"));
		parametros.put("SCN-LABELOBS6", new Parametro(false, false, 0, new Decimal(0), new Decimal(50), "Label da observação 6 da reserva"));
		// SRF switches and defaults: automatic numbering 0..1, exit and entry cost centres 0..7,
		// and three 0..1 rules on orders within lots.
		parametros.put("SRF-NUMDOCSAIDAAUT", new Parametro(true,true, 1, new Decimal(0), new Decimal(1),"Numeração automática dos documentos de saída/entrada (emissão própria) pelo sistema: 0-Não 1-Sim"));
		parametros.put("SRF-CCUSTOSAIDA",  new Parametro(true,true, 0, new Decimal(0), new Decimal(7),"Código do centro de custo default para SAÍDA para uso no SRF"));
		parametros.put("SRF-CCUSTOENTRADA",  new Parametro(true,true, 0, new Decimal(0), new Decimal(7),"Código do centro de custo default para ENTRADA para uso no SRF"));
		parametros.put("SRF-PEDIDOLOTE", new Parametro(true,true, 1, new Decimal(0), new Decimal(1),"Pedido pode constar em mais de um lote: 0-Não 1-Sim"));
		parametros.put("SRF-AJUSTARPEDLOTE", new Parametro(true,true, 1, new Decimal(0), new Decimal(1),"Ajustar o lote com as quantidades do pedido quando alterado o pedido: 0-Não 1-Sim"));
		parametros.put("SRF-ESTRESPEDNAOFATEXCLOTE", new Parametro(false, false, 1, new Decimal(0), new Decimal(1),"Estornar reserva de estoque dos pedidos não faturados ao excluir lote: 0-Não 1-Sim"));
		// A three-way option, 0..2, for invoicing sale orders: not allowed, one order per
		// document, or many orders per document.
		parametros.put("SRF-FATPEDVENDA", new Parametro(true,true, 1, new Decimal(0), new Decimal(2),"Faturamento de pedidos de venda na Elaboração de Documentos: 0-Não Permitido 1-Um Pedido por Documento 2-Muitos Pedidos por Documento"));
		// Fixed representative, entity and item for sales projection, each a text entry bounded
		// 0..10. SRF-PROJMPSITEM then chooses 0 for material, 1 for product or 2 for service.
		parametros.put("SRF-PROJREPFIXO",new Parametro(false,true, 0, new Decimal(0), new Decimal(10),"Representante fixo para projeção de vendas"));
		parametros.put("SRF-PROJENTFIXA",new Parametro(false,true, 0, new Decimal(0), new Decimal(10),"Entidade fixa para projeção de vendas"));
		parametros.put("SRF-PROJITEMFIXO",new Parametro(false,true, 0, new Decimal(0), new Decimal(10),"Item fixo para projeção de vendas"));
		parametros.put("SRF-PROJMPSITEM",new Parametro(false,true, 1, new Decimal(0), new Decimal(2),"0-Material, 1-Produto ou 2-Serviço fixo para definição do item na projeção de vendas"));
		parametros.put("SRF-ENVIONFE",new Parametro(false,true, 1, new Decimal(0), new Decimal(1),"Envio de NFe pelo integrador: 0-Não 1-Sim"));
		parametros.put("SRF-ENVIARXMLREP",new Parametro(false,true, 1, new Decimal(0), new Decimal(1),"Enviar o xml da NFe para os representantes do documento: 0-Não 1-Sim"));
		parametros.put("SRF-IMPDANFEPORXML", new Parametro(false, false, 1, new Decimal(0), new Decimal(1),"Imprimir as DANFEs pelo XML: 0-Não ou 1-Sim"));
		// The only range in the table that starts at 3. The bounds 3..4 match the two versions
		// listed: 3 for 3.10 and 4 for 4.
		parametros.put("SRF-VERSAONFE",new Parametro(false,true, 1, new Decimal(3), new Decimal(4),"Versão de geração da NFe: 3-Versão 3.10 4-Versão 4"));
		parametros.put("SRF-DATAPRODUCAONFE",new Parametro(false,true, 2, new Decimal(0), new Decimal(10),"Data inicial em que a NFe passa para o ambiente de produção (dd/mm/aaaa)"));
		// NFe folders for files to send, returned files and their backups, followed by the entry
		// and exit import folders with their backups. All are text entries bounded 0..100 with
		// flags false,false.
		parametros.put("SRF-PATHNFEREM",new Parametro(false,false, 0, new Decimal(0), new Decimal(100),"Diretório onde serão armazenados os XMLs das NFe a serem enviadas ao SEFAZ ou a RFB"));
		parametros.put("SRF-PATHNFERET",new Parametro(false,false, 0, new Decimal(0), new Decimal(100),"Diretório onde serão armazenados os XMLs das NFe retornadas da SEFAZ ou da RFB"));
		parametros.put("SRF-PATHNFERETBACKUP",new Parametro(false,false, 0, new Decimal(0), new Decimal(100),"Diretório onde serão armazenados os backups dos XMLs das NFe impressas"));
		parametros.put("SRF-PATHNFEENTR",new Parametro(false,false, 0, new Decimal(0), new Decimal(100),"Diretório onde serão armazenados os XMLs das NFe de Entrada para importação de arquivos"));
		parametros.put("SRF-PATHNFEENTRBACKUP",new Parametro(false,false, 0, new Decimal(0), new Decimal(100),"Diretório onde serão armazenados os XMLs das NFe de Entrada para backup na importação de arquivos"));
		parametros.put("SRF-PATHNFESAIDA",new Parametro(false,false, 0, new Decimal(0), new Decimal(100),"Diretório onde serão armazenados os XMLs das NFe de Saída para importação de arquivos"));
		parametros.put("SRF-PATHNFESAIDABACKUP",new Parametro(false,false, 0, new Decimal(0), new Decimal(100),"Diretório onde serão armazenados os XMLs das NFe de Saída para backup na importação de arquivos"));
		// A 0..2 choice of folder layout for stored XML files: a single folder, one per day or one
		// per month.
		parametros.put("SRF-ARMAZENARXML",new Parametro(false,true, 1, new Decimal(0), new Decimal(2),"Armazenar os arquivos XML em pastas por: 0-Única 1-Dia 2-Mês"));
		parametros.put("SRF-PATHCTEENTR",new Parametro(false,false, 0, new Decimal(0), new Decimal(100),"Diretório onde serão armazenados os XMLs dos CTe de Entrada para importação de arquivos"));
		parametros.put("SRF-PATHCTEENTRBACKUP",new Parametro(false,false, 0, new Decimal(0), new Decimal(100),"Diretório onde serão armazenados os XMLs dos CTe de Entrada para backup na importação de arquivos"));
		parametros.put("SRF-PATHCTESAIDA",new Parametro(false,false, 0, new Decimal(0), new Decimal(100),"Diretório onde serão armazenados os XMLs dos CTe de Saída para importação de arquivos"));
		parametros.put("SRF-PATHCTESAIDABACKUP",new Parametro(false,false, 0, new Decimal(0), new Decimal(100),"Diretório onde serão armazenados os XMLs dos CTe de Saída para backup na importação de arquivos"));
		// Path and file name of the XSD schema that validates NFe XML, bounded 0..100.
		parametros.put("SRF-PATHSCHEMAXMLNFE",new Parametro(false,false, 0, new Decimal(0), new Decimal(100),"Diretório e nome do arquivo schema XSD de validação do XML de NFe"));
		// Item lookup choice bounded 0..7 for the eight sources listed: code, EAN, free code, and
		// the five free string fields 0 to 4.
		parametros.put("SRF-OBTERITEMNFESAIDA",new Parametro(false,false, 1, new Decimal(0), new Decimal(7),"Obter item no SAM a partir do código do item no XML de Saída/Entrada Emissão Própria buscando no: 0-Código 1-EAN 2-Livre 3-Str Livre 0 4-Str Livre 1 5-Str Livre 2 6-Str Livre 3 7-Str Livre 4"));
		parametros.put("SRF-PATHNFEIMPRIMIR",new Parametro(false,false, 0, new Decimal(0), new Decimal(100),"Diretório onde serão armazenados os XMLs das NFe a imprimir"));
		// The orientation starts at 1, not 0: bounds 1..3 for portrait, landscape and simplified.
		parametros.put("SRF-ORIENTACAODANFE", new Parametro(false,true, 1, new Decimal(1), new Decimal(3),"Orientação da DANFE: 1-Retrato 2-Paisagem 3-Simplificado"));
		parametros.put("SRF-IMPDANFESEMPROT", new Parametro(true,true, 1, new Decimal(0), new Decimal(1),"Imprimir DANFE (modelo 55) sem protocolo: 0-Não 1-Sim"));
		// For a denied NFe: a document situation 0..2, a cancellation reason 0..3, and then a 0..1
		// switch that deletes the orders of denied NFe.
		parametros.put("SRF-SITDOCNFEDENEG", new Parametro(false,true, 0, new Decimal(0), new Decimal(2),"Código da situação do documento para NFe denegada"));
		parametros.put("SRF-MOTCANCNFEDENEG", new Parametro(false,true, 0, new Decimal(0), new Decimal(3),"Código do motivo do cancelamento da NFe denegada"));
		parametros.put("SRF-EXCLUIRPEDNFEDENEG", new Parametro(false,true, 1, new Decimal(0), new Decimal(1),"Excluir pedidos das NFe's denegadas: 0-Não 1-Sim"));
		// The MDFe settings mirror the NFe ones: a production start date entry, followed by
		// folders for sending, return and backup, each bounded 0..100.
		parametros.put("SRF-DATAPRODUCAOMDFE",new Parametro(false,true, 2, new Decimal(0), new Decimal(10),"Data inicial em que o MDFe passa para o ambiente de produção (dd/mm/aaaa)"));
		parametros.put("SRF-PATHMDFEREM",new Parametro(false,false, 0, new Decimal(0), new Decimal(100),"Diretório onde serão armazenados os XMLs dos MDFe a serem enviados ao SEFAZ ou a RFB"));
		parametros.put("SRF-PATHMDFERET",new Parametro(false,false, 0, new Decimal(0), new Decimal(100),"Diretório onde serão armazenados os XMLs das MDFe retornados da SEFAZ ou da RFB"));
		parametros.put("SRF-PATHMDFERETBACKUP",new Parametro(false,false, 0, new Decimal(0), new Decimal(100),"Diretório onde serão armazenados os backups dos XMLs das MDFe processados"));
		// A 0..1 switch: when the formula is above zero, stock moves by the composition and the
		// document item is not moved.
		parametros.put("SRF-MOVSCECOMP",new Parametro(false,false, 1, new Decimal(0), new Decimal(1),"Movimentar estoque pela composição quando a fórmula for maior que zero, não movimentando o item do documento: 0-Não 1-Sim"));
		// Switches for repeated items in exit and entry documents, with flags true,true and bounds
		// 0..1.
		parametros.put("SRF-REPETIRITENSSAIDA",new Parametro(true, true, 1, new Decimal(0), new Decimal(1),"Permite repetir itens nos documentos de saída: 0-Não 1-Sim"));
		parametros.put("SRF-REPETIRITENSENTRADA",new Parametro(true, true, 1, new Decimal(0), new Decimal(1),"Permite repetir itens nos documentos de entrada: 0-Não 1-Sim"));
		// SRF keeps separate current dates for entry and for exit, plus a document lock date. All
		// three are date entries with the int 2 and bounds 0..10.
		parametros.put("SRF-DATAATUALENTRADA",new Parametro(true,true, 2, new Decimal(0), new Decimal(10),"Data atual do sistema para entrada (dd/mm/aaaa)"));
		parametros.put("SRF-DATAATUALSAIDA",new Parametro(true,true, 2, new Decimal(0), new Decimal(10),"Data atual do sistema para saída (dd/mm/aaaa)"));
		parametros.put("SRF-DATABLOQDOC",new Parametro(true,true, 2, new Decimal(0), new Decimal(10),"Data para bloqueio de acesso aos documentos (dd/mm/aaaa)"));
		parametros.put("SRF-PATHLOCALARQXSDDOC",new Parametro(false,false, 0, new Decimal(0), new Decimal(100),"Diretório e nome do arquivo onde está armazenado o schema de validação XSD de importação de documentos"));
		parametros.put("SRF-PATHLOCALXMLDOC",new Parametro(false,false, 0, new Decimal(0), new Decimal(100),"Diretório onde estão armazenados os arquivos XML de importação de documentos"));
		// Three totals for lots of sale orders and four for delivery routes, each a field number
		// bounded 0..129.
		parametros.put("SRF-LOTETOTAL1",new Parametro(false, false, 1, new Decimal(0), new Decimal(129),"Número do campo para totalização 1 do lote de pedidos de venda"));
		parametros.put("SRF-LOTETOTAL2",new Parametro(false, false, 1, new Decimal(0), new Decimal(129),"Número do campo para totalização 2 do lote de pedidos de venda"));
		parametros.put("SRF-LOTETOTAL3",new Parametro(false, false, 1, new Decimal(0), new Decimal(129),"Número do campo para totalização 3 do lote de pedidos de venda"));
		parametros.put("SRF-ROTENTREGATOTAL1",new Parametro(false, false, 1, new Decimal(0), new Decimal(129),"Número do campo para totalização 1 do roteiro de entregas"));
		parametros.put("SRF-ROTENTREGATOTAL2",new Parametro(false, false, 1, new Decimal(0), new Decimal(129),"Número do campo para totalização 2 do roteiro de entregas"));
		parametros.put("SRF-ROTENTREGATOTAL3",new Parametro(false, false, 1, new Decimal(0), new Decimal(129),"Número do campo para totalização 3 do roteiro de entregas"));
		parametros.put("SRF-ROTENTREGATOTAL4",new Parametro(false, false, 1, new Decimal(0), new Decimal(129),"Número do campo para totalização 4 do roteiro de entregas"));
		// Unit value fields for the industrialization return, on exit and on entry, both 0..129. A
		// 0..3 choice for the entry complement follows: average or informed unit price, each with
		// or without multiplying by the distributed quantity.
		parametros.put("SRF-CAMPOUNITRETSAIDA",new Parametro(false, false, 1, new Decimal(0), new Decimal(129),"Número do campo para valor unitário usado no retorno de industrialização - saída"));
		parametros.put("SRF-CAMPOUNITRETENTRADA",new Parametro(false, false, 1, new Decimal(0), new Decimal(129),"Número do campo para valor unitário usado no retorno de industrialização - entrada"));
		parametros.put("SRF-OPCCOMPLEMVLRRETENTRADA",new Parametro(false, false, 1, new Decimal(0), new Decimal(3),"Opções para o complemento de valor no ret. de industr. - entrada: 0-Unit. médio * Qtde. distribuída 1-Unit. médio 2-Unit. informado * Qtde. distribuída 3-Unit. Informado"));
		parametros.put("SRF-CAMPOAMORTADIANT",new Parametro(false, false, 1, new Decimal(0), new Decimal(129),"Número do campo para valor de amortização do adiantamento de valor de cliente ou a fornecedor"));
		// Report file path for the quality report, a text entry bounded 0..100.
		parametros.put("SRF-PATHIDMLAUDOQUALID",new Parametro(false, false, 0, new Decimal(0), new Decimal(100),"Local default do arquivo Jasper para impressão do laudo de qualidade."));
		// Three 0..1 switches, each described as always redoing something when a document is saved
		// on the SRF0201 screen: integrated-system data, freight and installments.
		parametros.put("SRF-REFAZERDADOSINTEGR",new Parametro(false, false, 1, new Decimal(0), new Decimal(1),"Sempre refazer dados de sistemas integrados ao gravar (inclusão/alteração) documento no SRF0201: 0-Não 1-Sim"));
		parametros.put("SRF-REFAZERCALCFRETE",new Parametro(false, false, 1, new Decimal(0), new Decimal(1),"Sempre refazer cálculo do frete ao gravar (inclusão) documento no SRF0201: 0-Não 1-Sim"));
		parametros.put("SRF-REFAZERPARC",new Parametro(false, false, 1, new Decimal(0), new Decimal(1),"Sempre refazer dados de parcelamento ao gravar (inclusão) documento no SRF0201: 0-Não 1-Sim"));
		// FCI fields for the value and the quantity of imports and of exits, each a field number
		// 0..129, followed by export and import folders bounded 0..100.
		parametros.put("SRF-FCICAMPOVLRIMP",new Parametro(false, false, 1, new Decimal(0), new Decimal(129),"Número do campo para o valor das importações"));
		parametros.put("SRF-FCICAMPOVLRSAI",new Parametro(false, false, 1, new Decimal(0), new Decimal(129),"Número do campo para o valor das saídas"));
		parametros.put("SRF-FCICAMPOQTDIMP",new Parametro(false, false, 1, new Decimal(0), new Decimal(129),"Número do campo para a quantidade das importações"));
		parametros.put("SRF-FCICAMPOQTDSAI",new Parametro(false, false, 1, new Decimal(0), new Decimal(129),"Número do campo para a quantidade das saídas"));
		parametros.put("SRF-FCIPATHEXPORTA",new Parametro(false,false, 0, new Decimal(0), new Decimal(100),"Diretório onde serão armazenados os arquivos de FCI a autorizar"));
		parametros.put("SRF-FCIPATHIMPORTA",new Parametro(false,false, 0, new Decimal(0), new Decimal(100),"Diretório onde serão armazenados os arquivos de FCI de retorno"));
		parametros.put("SRF-PERGUNTARRECALCITENS",new Parametro(false, false, 1, new Decimal(0), new Decimal(1),"Perguntar se deseja recalcular itens ao sair o foco do PCD, Cond. Pgto., Tab. de Preço, Moeda e Tipo doc. no SRF0201: 0-Não 1-Sim"));
		// Three separate keys ending in 0, 1 and 2, all in the six-argument form and each a text
		// entry bounded 0..20.
		parametros.put("SRF-XCAMPOOBSCONTNFE0",new Parametro(false, false, 0, new Decimal(0), new Decimal(20),"Identificação do campo de uso livre do contribuinte NF-e 0"));
		parametros.put("SRF-XCAMPOOBSCONTNFE1",new Parametro(false, false, 0, new Decimal(0), new Decimal(20),"Identificação do campo de uso livre do contribuinte NF-e 1"));
		parametros.put("SRF-XCAMPOOBSCONTNFE2",new Parametro(false, false, 0, new Decimal(0), new Decimal(20),"Identificação do campo de uso livre do contribuinte NF-e 2"));
		// A 0..1 choice between the two locking modes named in the description, used to obtain the
		// last document or order number.
		parametros.put("SRF-ESCOLHALOCKDOC",new Parametro(false,false, 1, new Decimal(0), new Decimal(1),"Escolha do modo de bloqueio de registro/tabela para obtenção de último número de documento/pedido: 0-Ab15 (ou vazio) 1-Ea01semaforo"));
		parametros.put("SRF-ABRIRTELADOCSEC",new Parametro(false,false, 1, new Decimal(0), new Decimal(1),"Abrir tela 'SRF0201P8-Documentos Financeiros Secundários gerados' após gravar documento no SRF0201: 0-Não 1-Sim"));
		// Names for free date 0 and free text 0 of document items, text entries bounded 0..15 in
		// the six-argument form.
		parametros.put("SRF-NOMEDATALIVRE0",new Parametro(false,false, 0, new Decimal(0), new Decimal(15),"Nome da Data Livre 0 do item do documento/pedido"));
		parametros.put("SRF-NOMESTRLIVRE0",new Parametro(false,false, 0, new Decimal(0), new Decimal(15),"Nome do Texto Livre 0 do item do documento/pedido"));
		parametros.put("SRF-ABRIRTELAAJUSTEPARCPED",new Parametro(false, false, 1, new Decimal(0), new Decimal(1),"Abrir tela 'SCV3005-Ajustar Pedido pela Entrega Parcial' após faturar documento em que o pedido ficou parcialmente atendido: 0-Não 1-Sim"));
		// SCC commission entries: a document type 0..5, a 0..1 choice of first or last installment
		// for the credit date, and two field numbers bounded 0..129.
		parametros.put("SCC-DOCCALCCOMIS",new Parametro(false, false, 0, new Decimal(0), new Decimal(5),"Tipo do documento para identificação dos valores gerados no cálculo das comissões"));
		parametros.put("SCC-COMISPARCELA",new Parametro(false, false, 1, new Decimal(0), new Decimal(1),"A data de crédito será atualizada pelo recebimento da parcela: 0-primeira 1-última"));
		parametros.put("SCC-CAMPOVLRDOC",new Parametro(false, false, 1, new Decimal(0), new Decimal(129),"Número do campo de valor referente ao total do documento a ser considerado na atribuição do percentual de comissão"));
		parametros.put("SCC-NUMCPOVLRESTORNO",new Parametro(false, false, 1, new Decimal(0), new Decimal(129),"Número do campo de valor do cálculo de comissão para considerar os lançamentos de estorno."));
		// SLF uses 999999 as the upper bound of its book counters, one digit more than the 99999
		// used by SGC, SCF and SCE. Book numbers again start at 1 and last pages at 0.
		parametros.put("SLF-DATABLOQLCT",new Parametro(true,true, 2, new Decimal(0), new Decimal(10),"Data limite para bloquear o acesso aos lançamentos (dd/mm/aaaa)"));
		parametros.put("SLF-ENTNUMLIVRO",new Parametro(true,true, 1, new Decimal(1), new Decimal(999999),"Número do livro registro de entrada em processamento"));
		parametros.put("SLF-ENTULTPAG",new Parametro(true,true, 1, new Decimal(0), new Decimal(999999),"Última página impressa do livro registro de entrada"));
		parametros.put("SLF-SAINUMLIVRO",new Parametro(true,true, 1, new Decimal(1), new Decimal(999999),"Número do livro registro de saída em processamento"));
		parametros.put("SLF-SAIULTPAG",new Parametro(true,true, 1, new Decimal(0), new Decimal(999999),"Última página impressa do livro registro de saída"));
		parametros.put("SLF-SERVNUMLIVRO",new Parametro(true,true, 1, new Decimal(1), new Decimal(999999),"Número do livro de serviço em processamento"));
		parametros.put("SLF-SERVULTPAG",new Parametro(true,true, 1, new Decimal(0), new Decimal(999999),"Última página impressa do livro de serviço"));
		parametros.put("SLF-ICMSNUMLIVRO",new Parametro(true,true, 1, new Decimal(1), new Decimal(999999),"Número do livro de apuração do Icms em processamento"));
		parametros.put("SLF-ICMSULTPAG",new Parametro(true,true, 1, new Decimal(0), new Decimal(999999),"Última página impressa do livro de apuração do Icms"));
		parametros.put("SLF-ICMSINCNUMLIVRO",new Parametro(true,true, 1, new Decimal(1), new Decimal(999999),"Número do livro de apuração do Icms para itens incentivados em processamento"));
		parametros.put("SLF-ICMSINCULTPAG",new Parametro(true,true, 1, new Decimal(0), new Decimal(999999),"Última página impressa do livro de apuração do Icms para itens incentivados"));
		parametros.put("SLF-ICMSNAOINUMLIVRO",new Parametro(true,true, 1, new Decimal(1), new Decimal(999999),"Número do livro de apuração do Icms para itens não-incentivados em processamento"));
		parametros.put("SLF-ICMSNAOIULTPAG",new Parametro(true,true, 1, new Decimal(0), new Decimal(999999),"Última página impressa do livro de apuração do Icms para itens não-incentivados"));
		parametros.put("SLF-IPINUMLIVRO",new Parametro(true,true, 1, new Decimal(1), new Decimal(999999),"Número do livro de apuração do Ipi em processamento"));
		parametros.put("SLF-IPIULTPAG",new Parametro(true,true, 1, new Decimal(0), new Decimal(999999),"Última página impressa do livro de apuração do Icms"));
		// CIAP lock date, another date entry with the int 2 and bounds 0..10.
		parametros.put("SLF-DATABLOQCIAP",new Parametro(true,true, 2, new Decimal(0), new Decimal(10),"Data limite para bloquear o acesso ao arquivo de valores do CIAP (dd/mm/aaaa)"));
		// Seven-argument form with the extra int 20, for the names of the payroll hour fields.
		parametros.put("SCA-HORASFOLHA00",new Parametro(false,20, false,0, new Decimal(0), new Decimal(15),"Nome do campo para horas da Folha de Pagamento"));
		parametros.put("SCA-DATABLOQUEIO", new Parametro(true,true, 2, new Decimal(0), new Decimal(10),"Data de bloqueio de acesso aos pontos (dd/mm/aaaa)"));
		// Complement numbers treated as DSR and as DSR discount, both with the int 1, bounds 0..4
		// and flags true,true.
		parametros.put("SCA-COMPLEMDSR", new Parametro(true,true, 1, new Decimal(0), new Decimal(4),"Número do complemento a ser tratado como DSR"));
		parametros.put("SCA-COMPLEMDESCDSR", new Parametro(true,true, 1, new Decimal(0), new Decimal(4),"Número do complemento a ser tratado como desconto de DSR"));
		// Minute thresholds bounded 0..90: this one for a free-schedule punch, then night hours
		// per day, and below them justified absence minutes.
		parametros.put("SCA-LIMITEPONTOLIVRE",new Parametro(false, false, 1, new Decimal(0), new Decimal(90),"Minutos para não considerar novo ponto para horário livre"));
		parametros.put("SCA-LIMITEHORASNOT",new Parametro(false, false, 1, new Decimal(0), new Decimal(90),"Minutos por dia para não considerar horas noturnas"));
		// Event codes bounded 0..4 for discounted absence and for DSR, then a comma-separated list
		// of DSR-discount events bounded 0..100, for example 1200,1300,1400.
		parametros.put("SCA-EVENTOFALTADESC",new Parametro(false, false, 0, new Decimal(0), new Decimal(4),"Código do evento para falta descontada"));
		parametros.put("SCA-EVENTODSR",new Parametro(false, false, 0, new Decimal(0), new Decimal(4),"Código do evento para DSR"));
		parametros.put("SCA-EVENTOSDESCDSR",new Parametro(false, false, 0, new Decimal(0), new Decimal(100),"Lista de códigos de eventos para desconto do DSR (separados por vírgula. Ex: 1200,1300,1400)"));
		parametros.put("SCA-CAMPOFALTADESC",new Parametro(false, false, 1, new Decimal(0), new Decimal(19),"Número do campo reservado para o evento de falta descontada"));
		parametros.put("SCA-LIMITEFALTASJUST",new Parametro(false, false, 1, new Decimal(0), new Decimal(90),"Minutos de faltas por dia considerados como atraso justificado"));
		// Division number treated as normal hours, with the int 1 and bounds 0..4.
		parametros.put("SCA-DIVHORASNORMAIS",new Parametro(false, false, 1, new Decimal(0), new Decimal(4),"Número da divisão a ser tratada como horas normais"));
		// The night start and night end entries are the only ones in the table that pass the int
		// 3. Both use bounds 0..5 and flags true,true.
		parametros.put("SCA-HORNOTINICIAL",new Parametro(true,true, 3, new Decimal(0), new Decimal(5),"Horário noturno inicial"));
		parametros.put("SCA-HORNOTFINAL",new Parametro(true,true, 3, new Decimal(0), new Decimal(5),"Horário noturno final"));
		// Bank-of-hours window in months, 1..999, so the lower bound here is 1 rather than 0.
		parametros.put("SCA-MESESBCOHORAS",new Parametro(false, false, 1, new Decimal(1), new Decimal(999),"Meses para cálculo do banco de horas"));
		// Promotional message text bounded 0..100. Its description uses $ followed by a
		// three-digit value-field number from 000 to 129, the same numbering as the 0..129 field
		// entries, for example Texto $001.
		parametros.put("SPV-MSGADICIONAL",new Parametro(false, false, 0, new Decimal(0), new Decimal(100),"Mensagem adicional a ser impressa no campo 'mensagem promocional' da máquina de ECF. Ex: Texto $001 (Onde: $ -caracter coringa e 001-número do campo de valor 000 a 129)"));
		// SPV defaults: a calculation parameter for returns 0..5, then document types 0..5 and
		// financial entry codes 0..3 for paid returns and sale cancellation, and entry codes 0..3
		// for each cash operation (opening, supply, withdrawal and closing).
		parametros.put("SPV-PCDDEVOLUCAO",new Parametro(false, false, 0, new Decimal(0), new Decimal(5),"Parâmetro de cálculo (PCD) default para devolução"));
		parametros.put("SPV-TIPODOCDEVOLUCAOPAGA",new Parametro(false, false,  0, new Decimal(0), new Decimal(5),"Tipo do documento default para devolução paga"));
		parametros.put("SPV-CODLCTOFINDEVOLUCAOPAGA",new Parametro(false, false,  0, new Decimal(0), new Decimal(3),"Código de lançamento financeiro para devolução paga"));
		parametros.put("SPV-TIPODOCCANCVENDA",new Parametro(false, false,  0, new Decimal(0), new Decimal(5),"Tipo do documento default para cancelamento da venda"));
		parametros.put("SPV-CODLCTOFINCANCVENDA",new Parametro(false, false,  0, new Decimal(0), new Decimal(3),"Código de lançamento financeiro para cancelamento da venda"));
		parametros.put("SPV-CODLCTOFINABERTURA",new Parametro(false, false,  0, new Decimal(0), new Decimal(3),"Código de lançamento financeiro para abertura de caixa (entrada)"));
		parametros.put("SPV-CODLCTOFINSUPRIMENTO",new Parametro(false, false,  0, new Decimal(0), new Decimal(3),"Código de lançamento financeiro para suprimento de caixa (entrada)"));
		parametros.put("SPV-CODLCTOFINSANGRIA",new Parametro(false, false,  0, new Decimal(0), new Decimal(3),"Código de lançamento financeiro para sangria de caixa (saída)"));
		parametros.put("SPV-CODLCTOFINFECHAMENTO",new Parametro(false, false,  0, new Decimal(0), new Decimal(3),"Código de lançamento financeiro para fechamento de caixa (saída)"));
		parametros.put("SPV-MODALIDADEBCICMS",new Parametro(false, false,  0, new Decimal(0), new Decimal(1),"Modalidade da Base de Cálculo do ICMS (Bematech): 0-Margem do valor agregado(%) 1-Pauta(valor) 2-Preço tabelado máx.(valor) 3-Valor da operação"));
		parametros.put("SPV-MODALIDADEBCICMSST",new Parametro(false, false,  0, new Decimal(0), new Decimal(1),"Modalidade da Base de Cálculo do ICMS ST (Bematech): 0-Preço tabelado ou máximo sugerido 1-Lista negativa(valor) 2-Lista positiva(valor) 3-Lista neutra(valor) 4-Margem do valor agregado(%) 5-Pauta(valor)"));
		// Document types 0..5 for the return, deposit and already-paid financial entries. The
		// matching 0..1 switches below are described as deciding whether those entries are
		// generated.
		parametros.put("SPV-TIPODOCDEVOLUCAOLCTFIN",new Parametro(false, false,  0, new Decimal(0), new Decimal(5),"Tipo do documento default para devolução usado no lançamento financeiro"));
		parametros.put("SPV-TIPODOCDEPOSITOLCTFIN",new Parametro(false, false,  0, new Decimal(0), new Decimal(5),"Tipo do documento default para depósito usado no lançamento financeiro"));
		parametros.put("SPV-TIPODOCVLRJAPAGOLCTFIN",new Parametro(false, false,  0, new Decimal(0), new Decimal(5),"Tipo do documento default para valor já pago usado no lançamento financeiro"));
		// Business unit code, a text entry bounded 0..20.
		parametros.put("SPV-UNCONCVDAREC", new Parametro(false, false, 0, new Decimal(0), new Decimal(20), "Código da unidade de negócio para conclusão de vendas para recebimento"));
		// Folder for outgoing exchange files, bounded 0..100, and the 0..1 switch that turns file
		// exchange on.
		parametros.put("SPV-PATHSAIDATROCAARQUIVOS", new Parametro(false, false, 0, new Decimal(0), new Decimal(100), "Diretório onde serão armazenados os arquivos SPVs de troca de arquivos (saída)"));
		parametros.put("SPV-UTILIZATROCAARQUIVOS", new Parametro(false, false, 1, new Decimal(0), new Decimal(1), "Utiliza troca de arquivos: 0-Não 1-Sim"));
		parametros.put("SPV-GERARLCTFINDEVOLUCAO", new Parametro(false, false, 1, new Decimal(0), new Decimal(1), "Gerar lançamento financeiro (tesouraria) para devolução: 0-Não 1-Sim"));
		parametros.put("SPV-GERARLCTFINDEPOSITO", new Parametro(false, false, 1, new Decimal(0), new Decimal(1), "Gerar lançamento financeiro (tesouraria) para depósito: 0-Não 1-Sim"));
		parametros.put("SPV-GERARLCTFINVLRJAPAGO", new Parametro(false, false, 1, new Decimal(0), new Decimal(1), "Gerar lançamento financeiro (tesouraria) para valor já pago: 0-Não 1-Sim"));
		// A 0..1 switch that allows a transfer to a current account without an open cash register.
		parametros.put("SPV-TRANSFCCSEMCAIXAABERTO", new Parametro(false,  false, 1, new Decimal(0), new Decimal(1), "Permite efetuar transferência para conta-corrente sem caixa aberto: 0-Não 1-Sim"));
		// The SFP event entries are codes bounded 0..4, with the int 0 and flags false,false. Each
		// key names one event, such as salary complement, rounding, absence, union, salary, 13th
		// salary, termination or vacation.
		parametros.put("SFP-EVECOMPLREND",new Parametro(false, false, 0, new Decimal(0), new Decimal(4),"Evento complemento de salário - Rendimento"));
		parametros.put("SFP-EVECOMPLDESC",new Parametro(false, false, 0, new Decimal(0), new Decimal(4),"Evento complemento de salário - Desconto"));
		parametros.put("SFP-EVEARREDREND",new Parametro(false, false, 0, new Decimal(0), new Decimal(4),"Evento arredondamento - Rendimento"));
		parametros.put("SFP-EVEARREDDESC",new Parametro(false, false, 0, new Decimal(0), new Decimal(4),"Evento arredondamento - Desconto"));
		parametros.put("SFP-EVEFALTADESC",new Parametro(false, false, 0, new Decimal(0), new Decimal(4),"Evento faltas descontadas"));
		parametros.put("SFP-EVESINDICAL",new Parametro(false, false, 0, new Decimal(0), new Decimal(4),"Evento sindical"));
		parametros.put("SFP-EVESALMENSAL",new Parametro(false, false, 0, new Decimal(0), new Decimal(4),"Evento salário mensalista"));
		parametros.put("SFP-EVESALHORA",new Parametro(false, false, 0, new Decimal(0), new Decimal(4),"Evento salário horista"));
		parametros.put("SFP-EVE1PARC13",new Parametro(false, false, 0, new Decimal(0), new Decimal(4),"Evento 1ª Parcela do 13º salário"));
		parametros.put("SFP-EVE2PARC13",new Parametro(false, false, 0, new Decimal(0), new Decimal(4),"Evento 2ª Parcela do 13º salário"));
		parametros.put("SFP-EVERESLIQUIDA",new Parametro(false, false, 0, new Decimal(0), new Decimal(4),"Evento salário líquido da rescisão"));
		parametros.put("SFP-EVERESPAGA",new Parametro(false, false, 0, new Decimal(0), new Decimal(4),"Evento rescisão paga"));
		parametros.put("SFP-EVEFERIASLIQUIDA",new Parametro(false, false, 0, new Decimal(0), new Decimal(4),"Evento férias líquida"));
		parametros.put("SFP-EVECOMPLFERREND",new Parametro(false, false, 0, new Decimal(0), new Decimal(4),"Evento complemento de férias - Rendimento"));
		parametros.put("SFP-EVECOMPLFERDESC",new Parametro(false, false, 0, new Decimal(0), new Decimal(4),"Evento complemento de férias - Desconto"));
		parametros.put("SFP-EVEFERNAOIMPR",new Parametro(false, false, 0, new Decimal(0), new Decimal(4),"Evento de férias não imprimível na Folha Analítica, Rescisão e no Recibo de Pagamento"));
		parametros.put("SFP-EVEABONOLIQUIDO",new Parametro(false, false, 0, new Decimal(0), new Decimal(4),"Evento abono líquido"));
		parametros.put("SFP-EVECOMPLABONOREND",new Parametro(false, false, 0, new Decimal(0), new Decimal(4),"Evento complemento de abono - Rendimento"));
		parametros.put("SFP-EVECOMPLABONODESC",new Parametro(false, false, 0, new Decimal(0), new Decimal(4),"Evento complemento de abono - Desconto"));
		parametros.put("SFP-EVEAD13LIQUIDO",new Parametro(false, false, 0, new Decimal(0), new Decimal(4),"Evento adiantamento do 13º salário nas férias líquido"));
		parametros.put("SFP-EVEFOLHALIQUIDA",new Parametro(false, false, 0, new Decimal(0), new Decimal(4),"Evento salário líquido da folha"));
		parametros.put("SFP-EVE13SALLIQUIDO",new Parametro(false, false, 0, new Decimal(0), new Decimal(4),"Evento líquido do 13º salário"));
		// The base, amount, contribution-salary and gross-income events come as salary, 13th and
		// vacation triples: BCFGTS, FGTS, SC and RB, each with the SAL, 13 and FER suffixes.
		parametros.put("SFP-EVEBCFGTSSAL",new Parametro(false, false, 0, new Decimal(0), new Decimal(4),"Evento Base de cálculo FGTS salário"));
		parametros.put("SFP-EVEBCFGTS13",new Parametro(false, false, 0, new Decimal(0), new Decimal(4),"Evento Base de cálculo FGTS 13º salário"));
		parametros.put("SFP-EVEBCFGTSFER",new Parametro(false, false, 0, new Decimal(0), new Decimal(4),"Evento Base de cálculo FGTS férias"));
		parametros.put("SFP-EVEFGTSSAL",new Parametro(false, false, 0, new Decimal(0), new Decimal(4),"Evento FGTS salário"));
		parametros.put("SFP-EVEFGTS13",new Parametro(false, false, 0, new Decimal(0), new Decimal(4),"Evento FGTS 13º salário"));
		parametros.put("SFP-EVEFGTSFER",new Parametro(false, false, 0, new Decimal(0), new Decimal(4),"Evento FGTS férias"));
		parametros.put("SFP-EVESCSAL",new Parametro(false, false, 0, new Decimal(0), new Decimal(4),"Evento SC salário"));
		parametros.put("SFP-EVESC13",new Parametro(false, false, 0, new Decimal(0), new Decimal(4),"Evento SC 13º salário"));
		parametros.put("SFP-EVESCFER",new Parametro(false, false, 0, new Decimal(0), new Decimal(4),"Evento SC férias"));
		parametros.put("SFP-EVERBSAL",new Parametro(false, false, 0, new Decimal(0), new Decimal(4),"Evento rendimento bruto salário"));
		parametros.put("SFP-EVERB13",new Parametro(false, false, 0, new Decimal(0), new Decimal(4),"Evento rendimento bruto 13º salário"));
		parametros.put("SFP-EVERBFER",new Parametro(false, false, 0, new Decimal(0), new Decimal(4),"Evento rendimento bruto férias"));
		parametros.put("SFP-EVESALCONTRATO",new Parametro(false, false, 0, new Decimal(0), new Decimal(4),"Evento salário contratual"));
		parametros.put("SFP-EVEFERIASPAGAS",new Parametro(false, false, 0, new Decimal(0), new Decimal(4),"Evento Férias pagas"));
		parametros.put("SFP-EVEABONOPAGO",new Parametro(false, false, 0, new Decimal(0), new Decimal(4),"Evento Abono pago"));
		parametros.put("SFP-EVEAD13PAGO",new Parametro(false, false, 0, new Decimal(0), new Decimal(4),"Evento adiantamento de 13º salário pago"));
		parametros.put("SFP-EVEADLIQUIDO",new Parametro(false, false, 0, new Decimal(0), new Decimal(4),"Evento adiantamento de salário líquido"));
		parametros.put("SFP-EVEADPAGO",new Parametro(false, false, 0, new Decimal(0), new Decimal(4),"Evento adiantamento de salário pago"));
		parametros.put("SFP-EVEBCOHORPOS",new Parametro(false, false, 0, new Decimal(0), new Decimal(4),"Evento banco de horas positivo para folha"));
		parametros.put("SFP-EVEBCOHORNEG",new Parametro(false, false, 0, new Decimal(0), new Decimal(4),"Evento banco de horas negativo para folha"));
		parametros.put("SFP-EVEREMTEMPSERV",new Parametro(false, false, 0, new Decimal(0), new Decimal(4),"Evento de remuneração para tempo de serviço"));
		// Default calculation scripts (roteiros) use the same 0..4 code bound as the events.
		parametros.put("SFP-ROTEIROFERIAS",new Parametro(false, false, 0, new Decimal(0), new Decimal(4),"Roteiro default para cálculo das férias individuais"));
		parametros.put("SFP-ROTEIROABONO",new Parametro(false, false, 0, new Decimal(0), new Decimal(4),"Roteiro default para cálculo do abono"));
		parametros.put("SFP-ROTEIROADIANT13",new Parametro(false, false, 0, new Decimal(0), new Decimal(4),"Roteiro default para cálculo do adiantamento do 13º Salário"));
		parametros.put("SFP-ROTEIROMRFERIAS",new Parametro(false, false, 0, new Decimal(0), new Decimal(4),"Roteiro default para cálculo da maior remuneração de férias"));
		parametros.put("SFP-ROTEIROMRSALARIOS",new Parametro(false, false, 0, new Decimal(0), new Decimal(4),"Roteiro default para cálculo da maior remuneração de salário na rescisão"));
		parametros.put("SFP-ROTEIROMR13",new Parametro(false, false, 0, new Decimal(0), new Decimal(4),"Roteiro default para cálculo da maior remuneração de 13º salário na rescisão"));
		parametros.put("SFP-ROTEIROMRFERVENC",new Parametro(false, false, 0, new Decimal(0), new Decimal(4),"Roteiro default para cálculo da maior remuneração de férias vencidas na rescisão"));
		parametros.put("SFP-ROTEIROMRFERPROP",new Parametro(false, false, 0, new Decimal(0), new Decimal(4),"Roteiro default para cálculo da maior remuneração de férias proporcionais na rescisão"));
		// Minimum wage, with bounds 0..99999.99. Like the other fractional bounds in SFP, the
		// upper bound is built from a double literal.
		parametros.put("SFP-SALARIOMINIMO",new Parametro(false, false, 1, new Decimal(0), new Decimal(99999.99),"Salário mínimo"));
		// The third-party contribution name and rate are the only SFP entries in the
		// seven-argument form, both with the extra int 6. The rate passes the int 1 and bounds
		// 0..99.99.
		parametros.put("SFP-CPTNOME0",new Parametro(false,6, false,0, new Decimal(0), new Decimal(20),"Nome da contribuição previdenciária de terceiros"));
		parametros.put("SFP-CPTTAXA0",new Parametro(false,6, false,1, new Decimal(0), new Decimal(99.99),"Taxa da contribuição previdenciária de terceiros"));
		// Accounting switches bounded 0..1, except SFP-CONTABCC, which chooses 0 division, 1
		// department or 2 sector with bounds 0..2 and second flag true.
		parametros.put("SFP-CONTAB25",new Parametro(false, false, 1, new Decimal(0), new Decimal(1),"Contabiliza a provisão de férias e 13º na base de 2,5 dias ao mês (sem estorno) 0-Não , 1-Sim"));
		parametros.put("SFP-CONTABCC",new Parametro(false,true, 1, new Decimal(0), new Decimal(2),"Contabilização por centro de custo agrupado por: 0-Divisão 1-Departamento 2-Setor"));
		parametros.put("SFP-CONTABDESC13",new Parametro(false, false, 1, new Decimal(0), new Decimal(1),"Desconta o adiantamento de 13º salário na provisão: 0-Não, 1-Sim"));
		parametros.put("SFP-CONTABDESCFGTS",new Parametro(false, false, 1, new Decimal(0), new Decimal(1),"Desconta o FGTS do adiantamento de 13º salário na provisão: 0-Não, 1-Sim"));
		parametros.put("SFP-CONTABDESCINSS",new Parametro(false, false, 1, new Decimal(0), new Decimal(1),"Desconta o INSS do adiantamento de 13º salário na provisão: 0-Não, 1-Sim"));
		// Leave reason for vacation 0..2, then the INSS and income-tax tables in use, each bounded
		// 0..3.
		parametros.put("SFP-MAFERIAS",new Parametro(false, false, 0, new Decimal(0), new Decimal(2),"Código do motivo de afastamento para férias"));
		parametros.put("SFP-TABELAINSS",new Parametro(false, false, 0, new Decimal(0), new Decimal(3),"Código da tabela de INSS em uso"));
		parametros.put("SFP-TABELAIR",new Parametro(false, false, 0, new Decimal(0), new Decimal(3),"Código da tabela de Imposto de Renda em uso"));
		// Rate bounds differ by entry: RAT up to 9.99, FAP up to 9.9999, and the company INSS
		// rate, the INSS and PIS provision rates and the philanthropy exemption up to 999.99.
		parametros.put("SFP-TAXARAT",new Parametro(false, false, 1, new Decimal(0), new Decimal(9.99),"Taxa RAT da empresa"));
		parametros.put("SFP-INDICEFAP",new Parametro(false, false, 1, new Decimal(0), new Decimal(9.9999),"Índice FAP da empresa"));
		parametros.put("SFP-TAXAINSSEMPRESA",new Parametro(false, false, 1, new Decimal(0), new Decimal(999.99),"Taxa de contribuição de INSS da empresa"));
		parametros.put("SFP-TAXAINSSPROVFER",new Parametro(false, false, 1, new Decimal(0), new Decimal(999.99),"Taxa de INSS para provisão de férias"));
		parametros.put("SFP-TAXAINSSPROV13",new Parametro(false, false, 1, new Decimal(0), new Decimal(999.99),"Taxa de INSS para provisão de 13º salário"));
		parametros.put("SFP-TAXAPISPROV",new Parametro(false, false, 1, new Decimal(0), new Decimal(999.99),"Taxa de PIS para provisão de férias e 13º salário"));
		parametros.put("SFP-TAXAISENTAFILAN",new Parametro(false, false, 1, new Decimal(0), new Decimal(999.99),"Taxa de isenção de filantropia"));
		// GPS payment code 0..4, third-party INSS code 0..4 and FPAS code 0..3.
		parametros.put("SFP-CODPGTOGPS",new Parametro(false, false, 0, new Decimal(0), new Decimal(4),"Código de pagamento da GPS"));
		parametros.put("SFP-CODINSSTERC",new Parametro(false, false, 0, new Decimal(0), new Decimal(4),"Código INSS contribuição de terceiros"));
		parametros.put("SFP-CODFPASEMPRESA",new Parametro(false, false, 0, new Decimal(0), new Decimal(3),"Código FPAS da empresa"));
		// Last closing date. It is the only date entry in the table that passes false,false as its
		// flags.
		parametros.put("SFP-DATAULTENC",new Parametro(false, false, 2, new Decimal(0), new Decimal(10),"Data do ultimo encerramento"));
		parametros.put("SFP-PATHRECIBOPAGTO",new Parametro(false, false, 0, new Decimal(0), new Decimal(100),"Local default do arquivo Jasper para impressão do recibo de pagamento"));
		// RAIS entries: number of owners 1..9999, base month 1..12, company size 1..3, then a PAT
		// switch 0..1 and PAT percentages each bounded 0..999.99.
		parametros.put("SFP-RAISPROP",new Parametro(false, false, 1, new Decimal(1), new Decimal(9999),"RAIS - Número de proprietários"));
		parametros.put("SFP-RAISDATABASE",new Parametro(false, false, 1, new Decimal(1), new Decimal(12),"RAIS - Mês da data base da categoria"));
		parametros.put("SFP-RAISPORTE",new Parametro(false, false, 1, new Decimal(1), new Decimal(3),"RAIS - Porte da empresa: 1-Micro, 2-Pequena, 3-Outro"));
		parametros.put("SFP-RAISPAT",new Parametro(false, false, 1, new Decimal(0), new Decimal(1),"RAIS - Empresa participante do PAT: 0-Não, 1-Sim"));
		parametros.put("SFP-RAISSERVPROP",new Parametro(false, false, 1, new Decimal(0), new Decimal(999.99),"RAIS - (PAT) Porcentagem de serviço próprio"));
		parametros.put("SFP-RAISADMCOZ",new Parametro(false, false, 1, new Decimal(0), new Decimal(999.99),"RAIS - (PAT) Porcentagem de adm. de cozinhas"));
		parametros.put("SFP-RAISREFCONV",new Parametro(false, false, 1, new Decimal(0), new Decimal(999.99),"RAIS - (PAT) Porcentagem de refeição-convênio"));
		parametros.put("SFP-RAISREFTRANSP",new Parametro(false, false, 1, new Decimal(0), new Decimal(999.99),"RAIS - (PAT) Porcentagem de refeições transportadas"));
		parametros.put("SFP-RAISCESTA",new Parametro(false, false, 1, new Decimal(0), new Decimal(999.99),"RAIS - (PAT) Porcentagem de cesta alimento"));
		parametros.put("SFP-RAISALIMCONV",new Parametro(false, false, 1, new Decimal(0), new Decimal(999.99),"RAIS - (PAT) Porcentagem de alimentação-convênio"));
		// 0..1 switches for centralized union contribution and for union membership, around the
		// text entry for the centralizing CNPJ, bounded 0..14.
		parametros.put("SFP-RAISCSCENTRAL",new Parametro(false, false, 1, new Decimal(0), new Decimal(1),"RAIS - Contribuição sindical centralizada: 0-Não, 1-Sim"));
		parametros.put("SFP-RAISCNPJCS",new Parametro(false, false, 0, new Decimal(0), new Decimal(14),"RAIS - CNPJ do estabalecimento centralizador da contrib. sindical"));
		parametros.put("SFP-RAISFILIADASIND",new Parametro(false, false, 1, new Decimal(0), new Decimal(1),"RAIS - Empresa filiada a sindicato: 0-Não, 1-Sim"));
		// FGTS collection, 0..2: not centralized, centralizing or centralized.
		parametros.put("SFP-RECFGTS",new Parametro(false, false, 1, new Decimal(0), new Decimal(2),"Recolhimento do FGTS: 0-Não centralizado, 1-Centralizadora, 2-Centralizada"));
		// Simples option, 1..6, a range that does not include 0.
		parametros.put("SFP-SIMPLES",new Parametro(false, false, 1, new Decimal(1), new Decimal(6),"Opção pelo simples: 1 à 6 (Consultar manual do SEFIP)"));
		// SEFIP CAE codes, each bounded 0..4. The GRRF block below uses the same shape.
		parametros.put("SFP-SEFIPCAESF",new Parametro(false, false, 0, new Decimal(0), new Decimal(4),"SEFIP - CAE para salário-família"));
		parametros.put("SFP-SEFIPCAESM",new Parametro(false, false, 0, new Decimal(0), new Decimal(4),"SEFIP - CAE para salário-maternidade"));
		parametros.put("SFP-SEFIPCAEDED13",new Parametro(false, false, 0, new Decimal(0), new Decimal(4),"SEFIP - CAE para dedução 13º salário-maternidade"));
		parametros.put("SFP-SEFIPCAEREM",new Parametro(false, false, 0, new Decimal(0), new Decimal(4),"SEFIP - CAE para remuneração sem 13º salário"));
		parametros.put("SFP-SEFIPCAEREM13",new Parametro(false, false, 0, new Decimal(0), new Decimal(4),"SEFIP - CAE para remuneração com 13º salário"));
		parametros.put("SFP-SEFIPCAEDESC",new Parametro(false, false, 0, new Decimal(0), new Decimal(4),"SEFIP - CAE para desconto do segurado"));
		parametros.put("SFP-SEFIPCAESCINSS",new Parametro(false, false, 0, new Decimal(0), new Decimal(4),"SEFIP - CAE para salário contrib. INSS para trabalhadores afastados"));
		parametros.put("SFP-SEFIPCAESC13",new Parametro(false, false, 0, new Decimal(0), new Decimal(4),"SEFIP - CAE para salário contrib. do 13º salário"));
		parametros.put("SFP-SEFIPCAESC13GPS",new Parametro(false, false, 0, new Decimal(0), new Decimal(4),"SEFIP - CAE para salário contrib. do 13º salário referente à GPS"));
		parametros.put("SFP-SEFIPCAESC13COM",new Parametro(false, false, 0, new Decimal(0), new Decimal(4),"SEFIP - CAE para salário contrib. do 13º salário (complemento)."));
		parametros.put("SFP-GRRFDISSIDIO",new Parametro(false, false, 0, new Decimal(0), new Decimal(4),"GRRF - CAE para valor do FGTS referente ao dissídio"));
		parametros.put("SFP-GRRFREMMESANT",new Parametro(false, false, 0, new Decimal(0), new Decimal(4),"GRRF - CAE para remuneração no mês anterior à rescisão"));
		parametros.put("SFP-GRRFREMMESATUAL",new Parametro(false, false, 0, new Decimal(0), new Decimal(4),"GRRF - CAE para remuneração no mês da rescisão"));
		parametros.put("SFP-GRRFAVISOPREVIO",new Parametro(false, false, 0, new Decimal(0), new Decimal(4),"GRRF - CAE para remuneração do aviso prévio indenizado"));
		parametros.put("SFP-GRRFPENSAO",new Parametro(false, false, 0, new Decimal(0), new Decimal(4),"GRRF - CAE para a pensão alimentícia"));
		parametros.put("SFP-GRRFSALDO",new Parametro(false, false, 0, new Decimal(0), new Decimal(4),"GRRF - CAE para saldo para fins rescisórios"));		
		// The bank remittance lot numbers start at 1 with upper bound 999999, while the sequential
		// file number entry after them starts at 0.
		parametros.put("SFP-NUMLOTEBRADESCO", new Parametro(false, false, 1, new Decimal(1), new Decimal(999999),"Número do lote da remessa para holerite - Bradesco"));
		parametros.put("SFP-NUMLOTEITAU", new Parametro(false, false, 1, new Decimal(1), new Decimal(999999),"Número do lote da remessa para holerite - Itaú"));
		parametros.put("SFP-NUMLOTEHSBC", new Parametro(false, false, 1, new Decimal(1), new Decimal(999999),"Número do lote da remessa para holerite - HSBC"));
		parametros.put("SFP-NUMLOTESANTANDER", new Parametro(false, false, 1, new Decimal(1), new Decimal(999999),"Número do lote da remessa para holerite - Santander"));
		parametros.put("SFP-NUMSEQARQCAIXA", new Parametro(false, false, 1, new Decimal(0), new Decimal(999999),"Número sequencial do arquivo para remessa - Caixa"));
		// Report file paths for requests and service orders, text entries bounded 0..100.
		parametros.put("SMR-PATHIDMSOLIC",new Parametro(false, false, 0, new Decimal(0), new Decimal(100),"Local default do arquivo Jasper para impressão da solicitação."));
		parametros.put("SMR-PATHIDMOS",new Parametro(false, false, 0, new Decimal(0), new Decimal(100),"Local default do arquivo Jasper para impressão da OS."));
		// Price choice 0..6. Compare SPP-DOCPRODPRECOCOMP, where the same number 6 selects Livre 1
		// and Custo is 7.
		parametros.put("SMR-OSPRECO",new Parametro(false, false, 1, new Decimal(0), new Decimal(6),"Preço utilizado para valorização dos componentes (0-Nenhum 1-Médio 2-Maior 3-Menor 4-Último 5-Livre 6-Custo)"));
		// Labour index bounded 0..9.9999; the service-order document type after it is bounded 0..5
		// with flags true,true.
		parametros.put("SMR-MAODEOBRA",new Parametro(false, false, 1, new Decimal(0), new Decimal(9.9999),"Índice para valorização da mão de obra"));
		parametros.put("SMR-TIPODOCOS",new Parametro(true, true, 0, new Decimal(0), new Decimal(5),"Tipo de documento para identificar a ordem de serviço."));
		// Measurement indicator label, in the seven-argument form with the extra int 5 and third
		// argument true.
		parametros.put("SMR-INDMED0",new Parametro(false,5, true,0, new Decimal(0), new Decimal(15),"Nome do indicador de medição"));
		// Four SGE totals, each a field number bounded 0..129 with flags false,false.
		parametros.put("SGE-CAMPOTOTAL1",new Parametro(false, false, 1, new Decimal(0), new Decimal(129),"Número do campo para totalização 1 no SGE"));
		parametros.put("SGE-CAMPOTOTAL2",new Parametro(false, false, 1, new Decimal(0), new Decimal(129),"Número do campo para totalização 2 no SGE"));
		parametros.put("SGE-CAMPOTOTAL3",new Parametro(false, false, 1, new Decimal(0), new Decimal(129),"Número do campo para totalização 3 no SGE"));
		parametros.put("SGE-CAMPOTOTAL4",new Parametro(false, false, 1, new Decimal(0), new Decimal(129),"Número do campo para totalização 4 no SGE"));
	}
	/**
	 * Passes id and ler straight to Ab01Base, which decides what they do. Creating an instance
	 * also runs the static initializer above if the class has not been initialized yet.
	 */
	public Ab01(Long id, boolean ler) {
		super(id, ler);
	}
	/**
	 * Same as calling new Ab01(null, false): no id and ler set to false.
	 */
	public Ab01() {
		super(null, false);
	}

	/**
	 * Returns the constant text Ab01, the simple name of this class, whatever state the instance
	 * holds.
	 */
	public String getNomeEmpCentralizadora() {
		return "Ab01";
	}

	/**
	 * Returns null rather than an empty array, so any caller that reads the result has to handle
	 * null. The join, where and navigation methods below also return null.
	 */
	public String[] getCamposF4() {
		return null;
	}

	public String getJoinF4() {
		return null;
	}

	/**
	 * No filter for page-up navigation; the page-down and general navigation filters are null as
	 * well.
	 */
	public ParametrosWhere getWhereNavegacaoPgUp() {
		return null;
	}

	public ParametrosWhere getWhereNavegacaoPgDown() {
		return null;
	}

	public String getJoinNoFetchNavegacao() {
		return null;
	}

	public ParametrosWhere getWhereNavegacao() {
		return null;
	}
	
	/**
	 * Sort order: ab01aplic first, then ab01ccp. A new array is built on every call, so a caller
	 * that changes the returned array does not affect later calls.
	 */
	public String[] getOrderBy() {
		return new String[] { "ab01aplic", "ab01ccp" };
	}

	/**
	 * Builds the key by uppercasing both parts and joining them with a hyphen, then reads the
	 * shared map. For example, getParametro("scv", "NumPedAutom") builds SCV-NUMPEDAUTOM and
	 * returns the entry with bounds 0..1. A key with no entry returns null. A null grupo or nome
	 * throws NullPointerException from toUpperCase before the map is read. Surrounding spaces are
	 * kept, so " scv" finds nothing.
	 */
	public static Parametro getParametro(String grupo, String nome) {
		return parametros.get((grupo.toUpperCase() + "-" + nome.toUpperCase()));
	}
}
