/*
 * Mutable bean of configuration values: String codes, path names, printer names, Integer copy
 * counts and boolean flags, each with a plain getter and setter. No method here validates,
 * converts, trims or derives anything. Every setter stores its argument unchanged, and every
 * getter returns the stored field. String and Integer fields stay null and boolean fields stay
 * false until their setter runs, so readers must cope with unset values. Fields named for a path
 * name and for a number of copies come in pairs per document kind, and each half of a pair is set
 * on its own.
 */
package sam.vo.spv;

/**
 * There is no explicit constructor, so the implicit public no-argument one builds an instance with
 * every field at its Java default.
 */
public class SPVConfig {

	/**
	 * Five String codes share one declaration; each stays null until its own setter is called, and
	 * nothing here checks its format.
	 */
	private String codigoGrupoDefault, codigoCondicaoPagto, codigoTabelaPreco, codigoContaCorrenteLocal, codigoTipoDocumentoTroco;
	/**
	 * Stored as free text, with no lookup or format check applied when it is set.
	 */
	private String localEstoque;
	/**
	 * Seven codes in one declaration, which continues on the next line; each has its own getter
	 * and setter further down and is read and written independently of the others.
	 */
	private String codigoLctoFinAReceberCX, codigoLctoFinRecebidoCX, codigoLctoFinQuitado, codigoPCDRecibo, codigoPCDCupomFiscal,
	codigoPCDNFe, codigoPCDNFSe;

	/**
	 * Declared as Integer rather than int, so an unset value is null, not 0; a caller that unboxes
	 * it to int before a setter has run would get a NullPointerException.
	 */
	private Integer encerrarVendaComTela;
	/**
	 * These three primitive flags start false on a new instance.
	 */
	private boolean exibeFormasImpressao, autoPrint, abrirTelaEncerrarDevTroca;
	/**
	 * This path name and the copy count below are set separately, so one can be non-null while the
	 * other is still null.
	 */
	private String caminhoNomeIDMConsumo;
	/**
	 * No lower bound is enforced, so zero or a negative number is stored as given.
	 */
	private Integer numeroCopiasIDMConsumo;
	private String caminhoNomeIDMRecibo;
	private Integer numeroCopiasIDMRecibo;
	/**
	 * Integer, so it can be null; any meaning of its numeric values lives in the code that reads
	 * it.
	 */
	private Integer formaImpressaoFechamento;
	/**
	 * Stored as given; the two flags below are separate booleans and are not applied to this text
	 * in this class.
	 */
	private String mensagemCupomFiscal;
	/**
	 * This flag and the next are independent, so either, both or neither can be on.
	 */
	private boolean concatenaNAmensagemCupomFiscal;
	private boolean concatenaUNmensagemCupomFiscal;

	/**
	 * Kept as a String, so any comparison against expected values is left to the code that reads
	 * it.
	 */
	private String tecnologiaCupomFiscal;
	private String itemAcrescimoTotalGorgeta;

	private String caminhoNomeIDMVale;
	private Integer numeroCopiasIDMVale;

	private String caminhoNomeIDMDevolucaoPaga;
	private Integer numeroCopiasIDMDevolucaoPaga;

	private String caminhoNomeIDMNotificacaoContasReceber;
	private Integer numeroCopiasIDMNotificacaoContasReceber;

	private String caminhoNomeIDMCxFinanceiro;
	private Integer numeroCopiasIDMCxFinanceiro;

	/**
	 * Like the other path and copy pairs, each half is null until its own setter is called.
	 */
	private String caminhoNomeIDMComprovanteDevolucaoTroca;
	private Integer numeroCopiasIDMComprovanteDevolucaoTroca;

	/**
	 * Kept separate from nomeImpressoraIDMSAT; setting one never changes the other.
	 */
	private String nomeImpressoraIDM;

	/*
	 * Flag para definir se os dados adicionais do lctofinanaceiro da venda
	 * serão exibidos ou não, caso valor true serão exibidos.
	 */
	private boolean exibeDadosAdicionais;


	/**
	 * - Codigo de movimentacao do SCE para a venda
	 * - Centro de custo padrao para o SCE.
	 */
	private String codigoMovimentacaoSCE, centroCusto;


	private boolean controleVendaPorAgente;

	private boolean repetirItens;

	/**
	 * Two flags in one declaration; both start false and have independent setters.
	 */
	private boolean controleCaixa, informaElementoUN;

	/**
	 * Verifica se deve ou não consultar o saldo do item no SCE.
	 */
	private boolean verificarSCENegativoItemVenda;

	/**
	 * Held apart from vendaUNDefaultValue; the getter returns null when unset and never falls back
	 * to the default value field.
	 */
	private String vendaUNLabel;

	private String vendaUNDefaultValue;

	private String vendaElementoUNLabel;

	/**
	 * Caminho da logomarca da empresa.
	 */
	private String caminhoLogoEmpresa;

	/** Inicial do nome da un do orçamento */
	private String unInicialOrcamento;

	/**
	 * Three Strings in one declaration, stored and returned exactly as given, with no encoding or
	 * masking in this class.
	 */
	private String nomeDLLSAT, codigoDeAtivacao, signAC;

	/**
	 * Integer, so it is null until set, and no range check is applied.
	 */
	private Integer numeroCaixa;

	/**
	 * Unlike the other fields, this name begins with uppercase letters, and its accessors keep
	 * that spelling as getCNPJSoftwareHouse and setCNPJSoftwareHouse.
	 */
	private String CNPJSoftwareHouse;

	/**
	 * Integer rather than int, so it stays null until set.
	 */
	private Integer acessoSAT;

	private String nSerieSAT, versaoDadosEntSAT, caminhoNomeIDMCupomFiscalSAT;

	private Integer numeroCopiasIDMCupomFiscalSAT;

	private String caminhoNomeIDMCancelamentoSAT;

	private Integer numeroCopiasIDMCancelamentoSAT;

	/**
	 * Kept as a plain String path; nothing here checks that it exists or can be written.
	 */
	private String pathArmazenamentoCFeSAT;

	private String nomeImpressoraIDMSAT;

	/**
	 * Both are Strings, so this class never parses or checks the port as a number.
	 */
	private String servidorSAT, portaSAT;

	public String getCodigoGrupoDefault() {
		return codigoGrupoDefault;
	}

	/**
	 * Stores the reference directly, so a later call just overwrites it; no earlier value or
	 * change notice is kept.
	 */
	public void setCodigoGrupoDefault(String codigoGrupoDefault) {
		this.codigoGrupoDefault = codigoGrupoDefault;
	}

	public String getCodigoContaCorrenteLocal() {
		return codigoContaCorrenteLocal;
	}

	public void setCodigoContaCorrenteLocal(String codigoContaCorrenteLocal) {
		this.codigoContaCorrenteLocal = codigoContaCorrenteLocal;
	}

	public String getVendaUNLabel() {
		return vendaUNLabel;
	}

	public void setVendaUNLabel(String vendaUNLabel) {
		this.vendaUNLabel = vendaUNLabel;
	}

	public String getVendaUNDefaultValue() {
		return vendaUNDefaultValue;
	}

	public void setVendaUNDefaultValue(String vendaUNDefaultValue) {
		this.vendaUNDefaultValue = vendaUNDefaultValue;
	}

	public String getCodigoCondicaoPagto() {
		return codigoCondicaoPagto;
	}

	public void setCodigoCondicaoPagto(String codigoCondicaoPagto) {
		this.codigoCondicaoPagto = codigoCondicaoPagto;
	}

	public String getCodigoTabelaPreco() {
		return codigoTabelaPreco;
	}

	public void setCodigoTabelaPreco(String codigoTabelaPreco) {
		this.codigoTabelaPreco = codigoTabelaPreco;
	}

	public String getCodigoTipoDocumentoTroco() {
		return codigoTipoDocumentoTroco;
	}

	public void setCodigoTipoDocumentoTroco(String codigoTipoDocumentoTroco) {
		this.codigoTipoDocumentoTroco = codigoTipoDocumentoTroco;
	}

	public Integer getEncerrarVendaComTela() {
		return encerrarVendaComTela;
	}

	public void setEncerrarVendaComTela(Integer encerrarVendaComTela) {
		this.encerrarVendaComTela = encerrarVendaComTela;
	}

	public boolean isExibeFormasImpressao() {
		return exibeFormasImpressao;
	}

	public void setExibeFormasImpressao(boolean exibeFormasImpressao) {
		this.exibeFormasImpressao = exibeFormasImpressao;
	}

	public boolean isAutoPrint() {
		return autoPrint;
	}

	public void setAutoPrint(boolean autoPrint) {
		this.autoPrint = autoPrint;
	}

	public boolean isAbrirTelaEncerrarDevTroca() {
		return abrirTelaEncerrarDevTroca;
	}

	public void setAbrirTelaEncerrarDevTroca(boolean abrirTelaEncerrarDevTroca) {
		this.abrirTelaEncerrarDevTroca = abrirTelaEncerrarDevTroca;
	}

	public String getCaminhoNomeIDMConsumo() {
		return caminhoNomeIDMConsumo;
	}

	public void setCaminhoNomeIDMConsumo(String caminhoNomeIDMConsumo) {
		this.caminhoNomeIDMConsumo = caminhoNomeIDMConsumo;
	}

	/**
	 * Returns null when never set, so callers should not assume at least one copy.
	 */
	public Integer getNumeroCopiasIDMConsumo() {
		return numeroCopiasIDMConsumo;
	}

	public void setNumeroCopiasIDMConsumo(Integer numeroCopiasIDMConsumo) {
		this.numeroCopiasIDMConsumo = numeroCopiasIDMConsumo;
	}

	public String getCaminhoNomeIDMRecibo() {
		return caminhoNomeIDMRecibo;
	}

	public void setCaminhoNomeIDMRecibo(String caminhoNomeIDMRecibo) {
		this.caminhoNomeIDMRecibo = caminhoNomeIDMRecibo;
	}

	public Integer getNumeroCopiasIDMRecibo() {
		return numeroCopiasIDMRecibo;
	}

	public void setNumeroCopiasIDMRecibo(Integer numeroCopiasIDMRecibo) {
		this.numeroCopiasIDMRecibo = numeroCopiasIDMRecibo;
	}

	public Integer getFormaImpressaoFechamento() {
		return formaImpressaoFechamento;
	}

	public void setFormaImpressaoFechamento(Integer formaImpressaoFechamento) {
		this.formaImpressaoFechamento = formaImpressaoFechamento;
	}

	public boolean isExibeDadosAdicionais() {
		return exibeDadosAdicionais;
	}

	public void setExibeDadosAdicionais(boolean exibeDadosAdicionais) {
		this.exibeDadosAdicionais = exibeDadosAdicionais;
	}

	public String getCodigoMovimentacaoSCE() {
		return codigoMovimentacaoSCE;
	}

	public void setCodigoMovimentacaoSCE(String codigoMovimentacaoSCE) {
		this.codigoMovimentacaoSCE = codigoMovimentacaoSCE;
	}

	public String getCentroCusto() {
		return centroCusto;
	}

	public void setCentroCusto(String centroCusto) {
		this.centroCusto = centroCusto;
	}

	public boolean isRepetirItens() {
		return repetirItens;
	}

	public void setRepetirItens(boolean repetirItens) {
		this.repetirItens = repetirItens;
	}

	public String getMensagemCupomFiscal() {
		return mensagemCupomFiscal;
	}

	public void setMensagemCupomFiscal(String mensagemCupomFiscal) {
		this.mensagemCupomFiscal = mensagemCupomFiscal;
	}

	public boolean isConcatenaNAmensagemCupomFiscal() {
		return concatenaNAmensagemCupomFiscal;
	}

	public void setConcatenaNAmensagemCupomFiscal(
			boolean concatenaNAmensagemCupomFiscal) {
		this.concatenaNAmensagemCupomFiscal = concatenaNAmensagemCupomFiscal;
	}

	public String getTecnologiaCupomFiscal() {
		return tecnologiaCupomFiscal;
	}

	public void setTecnologiaCupomFiscal(String tecnologiaCupomFiscal) {
		this.tecnologiaCupomFiscal = tecnologiaCupomFiscal;
	}

	public String getItemAcrescimoTotalGorgeta() {
		return itemAcrescimoTotalGorgeta;
	}

	/**
	 * The parameter name differs from the field, but the argument is still assigned to
	 * itemAcrescimoTotalGorgeta unchanged.
	 */
	public void setItemAcrescimoTotalGorgeta(String itemdCodGenerico) {
		this.itemAcrescimoTotalGorgeta = itemdCodGenerico;
	}

	public String getCaminhoNomeIDMVale() {
		return caminhoNomeIDMVale;
	}

	public void setCaminhoNomeIDMVale(String caminhoNomeIDMVale) {
		this.caminhoNomeIDMVale = caminhoNomeIDMVale;
	}

	public Integer getNumeroCopiasIDMVale() {
		return numeroCopiasIDMVale;
	}

	public void setNumeroCopiasIDMVale(Integer numeroCopiasIDMVale) {
		this.numeroCopiasIDMVale = numeroCopiasIDMVale;
	}

	public String getCaminhoNomeIDMDevolucaoPaga() {
		return caminhoNomeIDMDevolucaoPaga;
	}

	public void setCaminhoNomeIDMDevolucaoPaga(String caminhoNomeIDMDevolucaoPaga) {
		this.caminhoNomeIDMDevolucaoPaga = caminhoNomeIDMDevolucaoPaga;
	}

	public Integer getNumeroCopiasIDMDevolucaoPaga() {
		return numeroCopiasIDMDevolucaoPaga;
	}

	public void setNumeroCopiasIDMDevolucaoPaga(Integer numeroCopiasIDMDevolucaoPaga) {
		this.numeroCopiasIDMDevolucaoPaga = numeroCopiasIDMDevolucaoPaga;
	}

	public String getCaminhoNomeIDMNotificacaoContasReceber() {
		return caminhoNomeIDMNotificacaoContasReceber;
	}

	public void setCaminhoNomeIDMNotificacaoContasReceber(String caminhoNomeIDMNotificacaoContasReceber) {
		this.caminhoNomeIDMNotificacaoContasReceber = caminhoNomeIDMNotificacaoContasReceber;
	}

	public Integer getNumeroCopiasIDMNotificacaoContasReceber() {
		return numeroCopiasIDMNotificacaoContasReceber;
	}

	public void setNumeroCopiasIDMNotificacaoContasReceber(
			Integer numeroCopiasIDMNotificacaoContasReceber) {
		this.numeroCopiasIDMNotificacaoContasReceber = numeroCopiasIDMNotificacaoContasReceber;
	}

	public boolean isControleVendaPorAgente() {
		return controleVendaPorAgente;
	}

	public void setControleVendaPorAgente(boolean controleVendaPorAgente) {
		this.controleVendaPorAgente = controleVendaPorAgente;
	}

	public boolean isConcatenaUNmensagemCupomFiscal() {
		return concatenaUNmensagemCupomFiscal;
	}

	public void setConcatenaUNmensagemCupomFiscal(
			boolean concatenaUNmensagemCupomFiscal) {
		this.concatenaUNmensagemCupomFiscal = concatenaUNmensagemCupomFiscal;
	}

	public boolean isControleCaixa() {
		return controleCaixa;
	}

	public void setControleCaixa(boolean controleCaixa) {
		this.controleCaixa = controleCaixa;
	}

	/**
	 * The setter for this flag comes after the verificarSCENegativoItemVenda pair; both accessors
	 * still read and write the same field.
	 */
	public boolean isInformaElementoUN() {
		return informaElementoUN;
	}

	public boolean isVerificarSCENegativoItemVenda() {
		return verificarSCENegativoItemVenda;
	}

	public void setVerificarSCENegativoItemVenda(
			boolean verificarSCENegativoItemVenda) {
		this.verificarSCENegativoItemVenda = verificarSCENegativoItemVenda;
	}

	public void setInformaElementoUN(boolean informaElementoUN) {
		this.informaElementoUN = informaElementoUN;
	}

	public String getVendaElementoUNLabel() {
		return vendaElementoUNLabel;
	}

	public void setVendaElementoUNLabel(String vendaElementoUNLabel) {
		this.vendaElementoUNLabel = vendaElementoUNLabel;
	}

	public String getCodigoPCDRecibo() {
		return codigoPCDRecibo;
	}

	public void setCodigoPCDRecibo(String codigoPCDRecibo) {
		this.codigoPCDRecibo = codigoPCDRecibo;
	}

	public String getCodigoPCDCupomFiscal() {
		return codigoPCDCupomFiscal;
	}

	public void setCodigoPCDCupomFiscal(String codigoPCDCupomFiscal) {
		this.codigoPCDCupomFiscal = codigoPCDCupomFiscal;
	}

	public String getCodigoPCDNFe() {
		return codigoPCDNFe;
	}

	public void setCodigoPCDNFe(String codigoPCDNFe) {
		this.codigoPCDNFe = codigoPCDNFe;
	}

	public String getCodigoPCDNFSe() {
		return codigoPCDNFSe;
	}

	public void setCodigoPCDNFSe(String codigoPCDNFSe) {
		this.codigoPCDNFSe = codigoPCDNFSe;
	}

	public String getCaminhoNomeIDMCxFinanceiro() {
		return caminhoNomeIDMCxFinanceiro;
	}

	public void setCaminhoNomeIDMCxFinanceiro(String caminhoNomeIDMCxFinanceiro) {
		this.caminhoNomeIDMCxFinanceiro = caminhoNomeIDMCxFinanceiro;
	}

	public Integer getNumeroCopiasIDMCxFinanceiro() {
		return numeroCopiasIDMCxFinanceiro;
	}

	public void setNumeroCopiasIDMCxFinanceiro(Integer numeroCopiasIDMCxFinanceiro) {
		this.numeroCopiasIDMCxFinanceiro = numeroCopiasIDMCxFinanceiro;
	}

	public String getCaminhoNomeIDMComprovanteDevolucaoTroca() {
		return caminhoNomeIDMComprovanteDevolucaoTroca;
	}

	public void setCaminhoNomeIDMComprovanteDevolucaoTroca(
			String caminhoNomeIDMComprovanteDevolucaoTroca) {
		this.caminhoNomeIDMComprovanteDevolucaoTroca = caminhoNomeIDMComprovanteDevolucaoTroca;
	}

	public Integer getNumeroCopiasIDMComprovanteDevolucaoTroca() {
		return numeroCopiasIDMComprovanteDevolucaoTroca;
	}

	public void setNumeroCopiasIDMComprovanteDevolucaoTroca(
			Integer numeroCopiasIDMComprovanteDevolucaoTroca) {
		this.numeroCopiasIDMComprovanteDevolucaoTroca = numeroCopiasIDMComprovanteDevolucaoTroca;
	}

	/**
	 * The three lctoFin codes are independent Strings; nothing ties them together or checks that
	 * they differ.
	 */
	public String getCodigoLctoFinAReceberCX() {
		return codigoLctoFinAReceberCX;
	}

	public void setCodigoLctoFinAReceberCX(String codigoLctoFinAReceberCX) {
		this.codigoLctoFinAReceberCX = codigoLctoFinAReceberCX;
	}

	public String getCodigoLctoFinRecebidoCX() {
		return codigoLctoFinRecebidoCX;
	}

	public void setCodigoLctoFinRecebidoCX(String codigoLctoFinRecebidoCX) {
		this.codigoLctoFinRecebidoCX = codigoLctoFinRecebidoCX;
	}

	public String getCodigoLctoFinQuitado() {
		return codigoLctoFinQuitado;
	}

	public void setCodigoLctoFinQuitado(String codigoLctoFinQuitado) {
		this.codigoLctoFinQuitado = codigoLctoFinQuitado;
	}

	public String getLocalEstoque() {
		return localEstoque;
	}

	public void setLocalEstoque(String localEstoque) {
		this.localEstoque = localEstoque;
	}

	public String getNomeDLLSAT() {
		return nomeDLLSAT;
	}

	public void setNomeDLLSAT(String nomeDLLSAT) {
		this.nomeDLLSAT = nomeDLLSAT;
	}

	/**
	 * Hands out the stored value as is, with no masking.
	 */
	public String getCodigoDeAtivacao() {
		return codigoDeAtivacao;
	}

	public void setCodigoDeAtivacao(String codigoDeAtivacao) {
		this.codigoDeAtivacao = codigoDeAtivacao;
	}

	public String getSignAC() {
		return signAC;
	}

	public void setSignAC(String signAC) {
		this.signAC = signAC;
	}

	/**
	 * Can return null when never set, and unboxing it into an int at the call site would then
	 * throw.
	 */
	public Integer getNumeroCaixa() {
		return numeroCaixa;
	}

	public void setNumeroCaixa(Integer numeroCaixa) {
		this.numeroCaixa = numeroCaixa;
	}

	public String getCNPJSoftwareHouse() {
		return CNPJSoftwareHouse;
	}

	/**
	 * The parameter differs from the field only in the case of its first letter, so the bare name
	 * on the left resolves to the field and needs no this prefix.
	 */
	public void setCNPJSoftwareHouse(String cNPJSoftwareHouse) {
		CNPJSoftwareHouse = cNPJSoftwareHouse;
	}

	public Integer getAcessoSAT() {
		return acessoSAT;
	}

	public void setAcessoSAT(Integer acessoSAT) {
		this.acessoSAT = acessoSAT;
	}

	public String getCaminhoNomeIDMCupomFiscalSAT() {
		return caminhoNomeIDMCupomFiscalSAT;
	}

	public void setCaminhoNomeIDMCupomFiscalSAT(String caminhoNomeIDMCupomFiscalSAT) {
		this.caminhoNomeIDMCupomFiscalSAT = caminhoNomeIDMCupomFiscalSAT;
	}

	public Integer getNumeroCopiasIDMCupomFiscalSAT() {
		return numeroCopiasIDMCupomFiscalSAT;
	}

	public void setNumeroCopiasIDMCupomFiscalSAT(Integer numeroCopiasIDMCupomFiscalSAT) {
		this.numeroCopiasIDMCupomFiscalSAT = numeroCopiasIDMCupomFiscalSAT;
	}

	public String getCaminhoNomeIDMCancelamentoSAT() {
		return caminhoNomeIDMCancelamentoSAT;
	}

	public void setCaminhoNomeIDMCancelamentoSAT(String caminhoNomeIDMCancelamentoSAT) {
		this.caminhoNomeIDMCancelamentoSAT = caminhoNomeIDMCancelamentoSAT;
	}

	/**
	 * Like the other copy counts, this can be null or any int value.
	 */
	public Integer getNumeroCopiasIDMCancelamentoSAT() {
		return numeroCopiasIDMCancelamentoSAT;
	}

	public void setNumeroCopiasIDMCancelamentoSAT(Integer numeroCopiasIDMCancelamentoSAT) {
		this.numeroCopiasIDMCancelamentoSAT = numeroCopiasIDMCancelamentoSAT;
	}

	public String getPathArmazenamentoCFeSAT() {
		return pathArmazenamentoCFeSAT;
	}

	public void setPathArmazenamentoCFeSAT(String pathArmazenamentoCFeSAT) {
		this.pathArmazenamentoCFeSAT = pathArmazenamentoCFeSAT;
	}

	/**
	 * The accessors keep the field's lowercase leading n, so they are named getnSerieSAT and
	 * setnSerieSAT.
	 */
	public String getnSerieSAT() {
		return nSerieSAT;
	}

	public void setnSerieSAT(String nSerieSAT) {
		this.nSerieSAT = nSerieSAT;
	}

	public String getVersaoDadosEntSAT() {
		return versaoDadosEntSAT;
	}

	public void setVersaoDadosEntSAT(String versaoDadosEntSAT) {
		this.versaoDadosEntSAT = versaoDadosEntSAT;
	}

	public String getNomeImpressoraIDM() {
		return nomeImpressoraIDM;
	}

	public void setNomeImpressoraIDM(String nomeImpressoraIDM) {
		this.nomeImpressoraIDM = nomeImpressoraIDM;
	}

	public String getNomeImpressoraIDMSAT() {
		return nomeImpressoraIDMSAT;
	}

	public void setNomeImpressoraIDMSAT(String nomeImpressoraIDMSAT) {
		this.nomeImpressoraIDMSAT = nomeImpressoraIDMSAT;
	}

	public String getCaminhoLogoEmpresa() {
		return caminhoLogoEmpresa;
	}

	public void setCaminhoLogoEmpresa(String caminhoLogoEmpresa) {
		this.caminhoLogoEmpresa = caminhoLogoEmpresa;
	}

	public String getUnInicialOrcamento() {
		return unInicialOrcamento;
	}

	public void setUnInicialOrcamento(String unInicialOrcamento) {
		this.unInicialOrcamento = unInicialOrcamento;
	}

	public String getServidorSAT() {
		return servidorSAT;
	}

	public void setServidorSAT(String servidorSAT) {
		this.servidorSAT = servidorSAT;
	}

	/**
	 * Returns the raw string, so a caller that needs a number must parse it and handle a null or
	 * non-numeric value itself.
	 */
	public String getPortaSAT() {
		return portaSAT;
	}

	/**
	 * Accepts any String, including null or empty, with no trimming or validation.
	 */
	public void setPortaSAT(String portaSAT) {
		this.portaSAT = portaSAT;
	}
}
