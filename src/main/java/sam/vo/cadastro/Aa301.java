/*
 * Holds a fixed catalogue of named settings, each a Parametro stored under an upper-case code, and
 * offers a case-insensitive lookup into it. The map is filled once when the class is initialised
 * and is shared by every instance, so any entry added or replaced at runtime is seen everywhere.
 * Instances also supply the base class with record-navigation rules. Paging up or down filters on
 * the aa301ccp column relative to the current record's value, and results are ordered by that same
 * column. Most of the other hooks the base class asks for return null here.
 */
package sam.vo.cadastro;

import java.util.HashMap;
import java.util.Map;

import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.cas.base.Aa301Base;
import cadastro.Parametro;

public class Aa301 extends Aa301Base {

	/**
	 * Keys are the exact upper-case codes used in the static block. getParametro upper-cases its
	 * argument, so a key added in lower or mixed case could never be found through that method. A
	 * second put with an existing key would silently replace the earlier entry.
	 */
	public static Map<String, Parametro> parametros = new HashMap<String, Parametro>();
	
	static {
		// Each description lists the codes the setting accepts, and the two Decimal arguments
		// match the lowest and highest of them; for a yes/no setting like this one they are 0 and
		// 1.
		parametros.put("ACESSODOCENTRADA", new Parametro(true, true, 1, new Decimal(0), new Decimal(1), "Acesso permitido aos documentos de entrada: 0-Não 1-Sim"));
		parametros.put("ACESSODOCSAIDA", new Parametro(true, true, 1, new Decimal(0), new Decimal(1), "Acesso permitido aos documentos de saída: 0-Não 1-Sim"));
		parametros.put("ACESSOMAT", new Parametro(true, true, 1, new Decimal(0), new Decimal(1), "Acesso permitido a itens do tipo material: 0-Não 1-Sim"));
		parametros.put("ACESSOPC", new Parametro(true, true, 1, new Decimal(0), new Decimal(1), "Acesso permitido aos pedidos de compra: 0-Não 1-Sim"));
		parametros.put("ACESSOENTNAOCAR", new Parametro(true, true, 1, new Decimal(0), new Decimal(1), "Acesso permitido aos dados de entidades não caracterizadas: 0-Não 1-Sim"));
		parametros.put("ACESSOCLI", new Parametro(true, true, 1, new Decimal(0), new Decimal(1), "Acesso permitido aos dados do cliente: 0-Não 1-Sim"));
		parametros.put("ACESSOFOR", new Parametro(true, true, 1, new Decimal(0), new Decimal(1), "Acesso permitido aos dados do fornecedor: 0-Não 1-Sim"));
		parametros.put("ACESSOREP", new Parametro(true, true, 1, new Decimal(0), new Decimal(1), "Acesso permitido aos dados do representante: 0-Não 1-Sim"));
		parametros.put("ACESSOTRANS", new Parametro(true, true, 1, new Decimal(0), new Decimal(1), "Acesso permitido aos dados da transportadora: 0-Não 1-Sim"));
		parametros.put("ACESSOPEDPCD", new Parametro(true, true, 1, new Decimal(0), new Decimal(1), "Acesso ao PCD do pedido: 0-Não 1-Sim"));
		parametros.put("ACESSOPEDCP", new Parametro(true, true, 1, new Decimal(0), new Decimal(1), "Acesso a condição de pagamento do pedido: 0-Não 1-Sim"));
		parametros.put("ACESSOPEDTP", new Parametro(true, true, 1, new Decimal(0), new Decimal(1), "Acesso a tabela de preço do pedido: 0-Não 1-Sim"));
		parametros.put("ACESSODOCPCD", new Parametro(true, true, 1, new Decimal(0), new Decimal(1), "Acesso ao PCD do documento: 0-Não 1-Sim"));
		parametros.put("ACESSODOCCP", new Parametro(true, true, 1, new Decimal(0), new Decimal(1), "Acesso a condição de pagamento do documento: 0-Não 1-Sim"));
		parametros.put("ACESSODOCTP", new Parametro(true, true, 1, new Decimal(0), new Decimal(1), "Acesso a tabela de preço do documento: 0-Não 1-Sim"));
		parametros.put("ACESSOPRECODOC", new Parametro(true, true, 1, new Decimal(0), new Decimal(1), "Acesso permitido ao preço unitário do documento: 0-Não 1-Sim"));
		parametros.put("ACESSOPRECOPED", new Parametro(true, true, 1, new Decimal(0), new Decimal(1), "Acesso permitido ao preço unitário do pedido: 0-Não 1-Sim"));
		parametros.put("ACESSOPROD", new Parametro(true, true, 1, new Decimal(0), new Decimal(1), "Acesso permitido a itens do tipo produto: 0-Não 1-Sim"));
		parametros.put("ACESSOPV", new Parametro(true, true, 1, new Decimal(0), new Decimal(1), "Acesso permitido aos pedidos de venda: 0-Não 1-Sim"));
		parametros.put("ACESSOSERV", new Parametro(true, true, 1, new Decimal(0), new Decimal(1), "Acesso permitido a itens do tipo serviço: 0-Não 1-Sim"));
		// Here the first boolean is false while the second stays true, as with DOCFINAPAGAR below.
		// Entries such as BLOQLOTEMINSPP set both to false, so the two flags vary independently
		// across the table.
		parametros.put("ATUALIZLOGADO", new Parametro(false, true, 1, new Decimal(0), new Decimal(1), "Atualização (SRF2502) permitida somente aos documentos incluídos pelo usuário logado: 0-Não 1-Sim"));
		// Multi-choice settings carry a wider span: the Decimal pair 0 and 4 covers the five
		// search options 0 to 4 named in the description.
		parametros.put("OPCAOBUSCAITEM", new Parametro(true, true, 1, new Decimal(0), new Decimal(4), "Opção de busca dos itens: 0-Código  1-Reduzido  2-Ean  3-Livre  4-Nome Abrev"));
		parametros.put("OPCAOBUSCAENT", new Parametro(true, true, 1, new Decimal(0), new Decimal(3), "Opção de busca das entidades: 0-Código  1-Cod.Auxiliar 2- Nome Abrev. 3-CPF/CNPJ"));
		// The lower Decimal is -2 rather than 0. That takes in both negative special codes the
		// description defines, -1 and -2, alongside ordinary amounts up to 99999999999.99.
		parametros.put("MAXLIMCRED", new Parametro(true, true, 1, new Decimal(-2), new Decimal(99999999999.99), "Valor máximo permitido para o limite de crédito (-1 para crédito infinito e -2 para não permitir alterar limite de crédito)"));
		// Rate and amount settings use a fractional upper value such as 999.99 instead of a count
		// of codes. Their lower value of 0 leaves no room for a negative special code.
		parametros.put("TAXALIMCRED", new Parametro(true, true, 1, new Decimal(0), new Decimal(999.99), "Taxa de tolerância acima do limite de crédito"));
		parametros.put("VALORLIMCRED", new Parametro(true, true, 1, new Decimal(0), new Decimal(999999.99), "Valor de tolerância acima do limite de crédito"));
		parametros.put("VERDESCPV", new Parametro(true, true, 1, new Decimal(0), new Decimal(3), "Verificar a taxa máxima de desconto no pedido de venda: 0-Não verificar 1-o pedido 2-o item do pedido 3-a tabela de preço"));
		parametros.put("TAXAMAXDESCPV", new Parametro(true, true, 1, new Decimal(0), new Decimal(999.99), "Taxa máxima permitida para desconto no pedido de venda"));
		parametros.put("VERDESCPC", new Parametro(true, true, 1, new Decimal(0), new Decimal(3), "Verificar a taxa máxima de desconto no pedido de compra: 0-Não verificar 1-o pedido 2-o item do pedido 3-a tabela de preço"));
		parametros.put("TAXAMAXDESCPC", new Parametro(true, true, 1, new Decimal(0), new Decimal(999.99), "Taxa máxima permitida para desconto no pedido de compra"));
		parametros.put("DOCPROD", new Parametro(true, true, 1, new Decimal(0), new Decimal(1), "Necessário aprovar documentos de produção: 0-Não 1-Sim"));
		parametros.put("CANCELARDOCPROD", new Parametro(true, true, 1, new Decimal(0), new Decimal(1), "Permitido cancelar documentos de produção: 0-Não 1-Sim"));
		parametros.put("DUPLICARDOCPROD", new Parametro(true, true, 1, new Decimal(0), new Decimal(1), "Permitido duplicar documentos de produção: 0-Não 1-Sim"));
		parametros.put("GRAVARPRODUCAO", new Parametro(true, true, 1, new Decimal(0), new Decimal(1), "Desabilitar o processo de gravar a conclusão da produção: 0-Não 1-Sim"));
		parametros.put("BLOQLOTEMINSPP", new Parametro(false, false, 1, new Decimal(0), new Decimal(2), "Bloquear quantidades fora do lote mínimo/multiplicador na Produção (SPP): 0-Não Verificar 1-Avisar 2-Bloquear"));
		parametros.put("DOCFINAPAGAR", new Parametro(false, true, 1, new Decimal(0), new Decimal(1), "Necessário autorizar documento financeiro a pagar: 0-Não 1-Sim"));
		parametros.put("MOVIMFINANC", new Parametro(true, true, 1, new Decimal(0), new Decimal(1), "Necessário aprovar o movimento financeiro para liberação: 0-Não 1-Sim"));
		parametros.put("ORDEMCOMPRA", new Parametro(true, true, 1, new Decimal(0), new Decimal(1), "Necessário aprovar ordem de compra: 0-Não 1-Sim"));
		parametros.put("CANCELAROC", new Parametro(true, true, 1, new Decimal(0), new Decimal(1), "Permitido cancelar ordem de compra: 0-Não 1-Sim"));
		// Here 0 carries its own meaning: per the description it means approval is not permitted,
		// not an approval limit of zero.
		parametros.put("COTACAO", new Parametro(true, true, 1, new Decimal(0), new Decimal(999999999), "Permitido aprovar cotações de ordem de compra limitado ao valor de (0 para não permitir aprovar)"));
		parametros.put("QTDEMINCOTACAO", new Parametro(true, true, 1, new Decimal(0), new Decimal(999999999), "Quantide mínima de cotações requeridas por item da ordem de compra (0 para ignorar o parâmetro)"));
		// For this per-order cap and the monthly cap below, -1 is the 'ignore' value, so their
		// lower Decimal is -1. QTDEMINCOTACAO above uses 0 for the same purpose.
		parametros.put("MAXCPRAPEDIDO", new Parametro(true, true, 1, new Decimal(-1), new Decimal(999999999), "Valor máximo de compra permitido por pedido (-1 para ignorar o parâmetro)"));
		parametros.put("MAXCPRAMES", new Parametro(true, true, 1, new Decimal(-1), new Decimal(999999999), "Valor máximo de compra permitido por mês (-1 para ignorar o parâmetro)"));
		parametros.put("CTACORRENTEENT", new Parametro(true, true, 1, new Decimal(0), new Decimal(1), "Permitido aprovar conta corrente por entidade: 0-Não 1-Sim"));
		parametros.put("PEDIDOCOMPRA", new Parametro(true, true, 1, new Decimal(0), new Decimal(1), "Necessário aprovar pedido de compra: 0-Não 1-Sim"));
		parametros.put("PEDIDOVENDA", new Parametro(true, true, 1, new Decimal(0), new Decimal(1), "Necessário aprovar pedido de venda: 0-Não 1-Sim"));
		parametros.put("PEDIDOVINCOC", new Parametro(true, true, 1, new Decimal(0), new Decimal(1), "Permitido alterar pedido de compra vinculado a Ordem de Compra: 0-Não 1-Sim"));
		// Code 0 turns the quantity check off; codes 1 to 3 choose which deviation from the
		// ordered quantity is refused (smaller, larger or any different).
		parametros.put("QTDERECPC", new Parametro(true, true, 1, new Decimal(0), new Decimal(3), "Não receber quantidade do pedido de compra: 0-Sem Crítica 1-a Menor 2-a Maior 3-Diferente"));
		parametros.put("QTDEFATPV", new Parametro(true, true, 1, new Decimal(0), new Decimal(3), "Não faturar quantidade do pedido de venda: 0-Sem Crítica 1-a Menor 2-a Maior 3-Diferente"));
		// Percentage settings span 0 to 100.0.
		parametros.put("PERCFATPC", new Parametro(false, false, 1, new Decimal(0), new Decimal(100.0), "Percentual máximo sobre a diferença entre quantidade a faturar e o saldo do pedido de compra"));
		parametros.put("PERCFATPV", new Parametro(false, false, 1, new Decimal(0), new Decimal(100.0), "Percentual máximo sobre a diferença entre quantidade a faturar e o saldo do pedido de venda"));
		parametros.put("RECITEMPC", new Parametro(true, true, 1, new Decimal(0), new Decimal(1), "Permitido receber itens que não constam no pedido de compra: 0-Não 1-Sim"));
		parametros.put("FATITEMPV", new Parametro(true, true, 1, new Decimal(0), new Decimal(1), "Permitido faturar itens que não constam no pedido de venda: 0-Não 1-Sim"));
		parametros.put("BLOQLOTEMINPV", new Parametro(true, true, 1, new Decimal(0), new Decimal(2), "Bloquear quantidades fora do lote mínimo/multiplicador no pedido de venda: 0-Não Verificar 1-Avisar 2-Bloquear"));
		parametros.put("BLOQLOTEMINPC", new Parametro(true, true, 1, new Decimal(0), new Decimal(2), "Bloquear quantidades fora do lote mínimo/multiplicador no pedido de compra: 0-Não Verificar 1-Avisar 2-Bloquear"));
		// The value here is a comma-separated list of field numbers, such as 2,10,45, rather than
		// a single code. The third constructor argument is 0 instead of 1, and CONTACORRENTELOCAL
		// is the only other entry with 0 there.
		parametros.put("CAMPOSNAOVISUALREL", new Parametro(false, false, 0, new Decimal(0), new Decimal(100), "Lista de campos que não podem ser visualizados pelo usuário em relatórios do SCV e SRF (separados por vírgula. Ex: 2,10,45)"));
		parametros.put("FICHAINSPECAO", new Parametro(true, true, 1, new Decimal(0), new Decimal(1), "Necessário aprovar ficha de inspeção do SCQ: 0-Não 1-Sim"));
		parametros.put("ALTERAFICHAAPROV", new Parametro(true, true, 1, new Decimal(0), new Decimal(1), "Permitido alterar ficha de inspeção aprovada do SCQ: 0-Não 1-Sim"));
		parametros.put("ALTERAFICHAENC", new Parametro(true, true, 1, new Decimal(0), new Decimal(1), "Permitido alterar ficha de inspeção encerrada do SCQ: 0-Não 1-Sim"));
		parametros.put("SCQREJRESTR", new Parametro(false, false, 1, new Decimal(0), new Decimal(1), "Permitido escolher entre Rejeitada e Restrita ao efetuar lcto. da ficha de inspeção (SCQ): 0-Não 1-Sim"));
		parametros.put("ORDSERVMANUT", new Parametro(true, true, 1, new Decimal(0), new Decimal(1), "Necessário aprovar a OS da manutenção: 0-Não 1-Sim"));
		parametros.put("ALTERAOSMANUT", new Parametro(true, true, 1, new Decimal(0), new Decimal(1), "Permitido alterar OS de manutenções aprovadas: 0-Não 1-Sim"));
		// This is the second entry whose third argument is 0. Its description names no code list,
		// so the 0 to 4 span is not tied to listed options.
		parametros.put("CONTACORRENTELOCAL", new Parametro(false, false, 0, new Decimal(0), new Decimal(4), "Conta Corrente local para uso no SPV"));
		parametros.put("SPVACESSOQTDE", new Parametro(false, false, 1, new Decimal(0), new Decimal(1), "Acesso permitido a quantidade da venda: 0-Não 1-Sim"));
		parametros.put("SPVACESSOPRECO", new Parametro(false, false, 1, new Decimal(0), new Decimal(1), "Acesso permitido ao preço unitário da venda: 0-Não 1-Sim"));
		parametros.put("SPVALTERATABPRECO", new Parametro(false, false, 1, new Decimal(0), new Decimal(1), "Acesso permitido a alteração da tabela de preço: 0-Não 1-Sim"));
		parametros.put("SPVTXMAXDESCITEM", new Parametro(false, false, 1, new Decimal(0), new Decimal(999.99), "Taxa máxima permitida para desconto no item vendido"));
		parametros.put("SPVTXMAXDESCVDA", new Parametro(false, false, 1, new Decimal(0), new Decimal(999.99), "Taxa máxima permitida para desconto na venda total"));
		parametros.put("SPVTXMAXACRESCITEM", new Parametro(false, false, 1, new Decimal(0), new Decimal(999.99), "Taxa máxima permitida para acréscimo no item vendido"));
		parametros.put("SPVTXMAXACRESCVDA", new Parametro(false, false, 1, new Decimal(0), new Decimal(999.99), "Taxa máxima permitida para acréscimo na venda total"));
		parametros.put("SPVPERMITIDOREABRIRCAIXA", new Parametro(false, false, 1, new Decimal(0), new Decimal(1), "Permitido reabrir caixa na mesma data de abertura/fechamento: 0-Não 1-Sim"));
		parametros.put("CHECKOUT", new Parametro(false, false, 1, new Decimal(0), new Decimal(1), "Necessário aprovar check-out no SGE: 0-Não 1-Sim"));
		parametros.put("ALTERAATENDENC", new Parametro(true, true, 1, new Decimal(0), new Decimal(1), "Permitido alterar atendimentos encerrados: 0-Não 1-Sim"));
		parametros.put("ACESSOEMAIL", new Parametro(false, false, 1, new Decimal(0), new Decimal(1), "Acesso permitido somente aos e-mails próprios: 0-Não 1-Sim"));
	}
	
	/**
	 * Passes the record key and the new-record flag straight to the base class.
	 */
	public Aa301(Long reg, boolean isNew) {
		super(reg, isNew);
	}

	/**
	 * Builds an instance with a null key and isNew false, exactly as the base constructor receives
	 * them.
	 */
	public Aa301() {
		super(null, false);
	}
	
	/**
	 * The hooks for the centralising company name, the F4 lookup fields and the F4 join are left
	 * unset by returning null.
	 */
	@Override
	public String getNomeEmpCentralizadora() {
		return null;
	}
	
	@Override
	public String[] getCamposF4() {
		return null;
	}
	
	@Override
	public String getJoinF4() {
		return null;
	}
	
	/**
	 * Matches rows whose aa301ccp is strictly below the current record's value, bound through the
	 * named parameter atrib1. For a current value of 5 it matches 4, 3 and lower, never 5 itself,
	 * so the current record is excluded.
	 */
	@Override
	public ParametrosWhere getWhereNavegacaoPgUp() {
		return ParametrosWhere.createWhere("aa301.aa301ccp < :atrib1", "atrib1", this.getAa301ccp());
	}
	
	/**
	 * Mirror of the page-up filter with a strict greater-than: for a current value of 5 it matches
	 * 6 and above.
	 */
	@Override
	public ParametrosWhere getWhereNavegacaoPgDown() {
		return ParametrosWhere.createWhere("aa301.aa301ccp > :atrib1", "atrib1", this.getAa301ccp());
	}
	
	/**
	 * No extra join and no general navigation filter are added beyond the page-up and page-down
	 * conditions.
	 */
	@Override
	public String getJoinNoFetchNavegacao() {
		return null;
	}
	
	@Override
	public ParametrosWhere getWhereNavegacao() {
		return null;
	}
	
	/**
	 * Sorts on the same aa301ccp column that the page filters compare, so the filter and the order
	 * follow one key.
	 */
	@Override
	public String[] getOrderBy() {
	  	return new String[] { "aa301ccp" };
	}

	/**
	 * Upper-cases the given code before the lookup, so 'acessocli' and 'ACESSOCLI' find the same
	 * entry. An unknown code gets null from HashMap.get, and a null argument throws
	 * NullPointerException at toUpperCase.
	 */
	public static Parametro getParametro(String string) {
		return parametros.get(string.toUpperCase());
	}
}
