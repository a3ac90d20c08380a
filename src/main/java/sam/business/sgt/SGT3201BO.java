package sam.business.sgt;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab21DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sgc.Eb02DAO;
import sam.dao.sgc.Eb04DAO;
import sam.dao.sgc.Eb08DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.TextFile;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.util.MetodosDiversos;
import sam.util.StringUtils;
import sam.vo.cadastro.Aa65;
import cadastro.Ab21;
import sam.vo.sgc.Eb02;
import sam.vo.sgc.Eb04;

/**
 * Esta classe implementa a exportação de dados para o MANAD.
 */
public class SGT3201BO extends ProcessoMultitec {

    /**
     * Cria uma nova instância de <code>SGT3201BO</code>.
     */
    public SGT3201BO() {
        // The comma is the decimal separator, and the pattern has no grouping, so no thousands
        // separator is written.
        DecimalFormatSymbols simbolos = DecimalFormatSymbols.getInstance();
        simbolos.setDecimalSeparator(',');
        formatoValor = new DecimalFormat("##0.00", simbolos);
    }
    /**
     * Objetos DAO
     */
    private Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();
    private Ab21DAO ab21Dao = RootDAO.factory.getAb21DAO();
    private Eb02DAO eb02Dao = RootDAO.factory.getEb02DAO();
    private Eb04DAO eb04Dao = RootDAO.factory.getEb04DAO();
    private Eb08DAO eb08Dao = RootDAO.factory.getEb08DAO();

    /**
     * Exporta os dados para o MANAD.
     * 
     * @param diretorio Diretório em que o arquivo será gerado.
     * @param nomeArquivo Nome do arquivo a ser gerado.
     * @param dataInicio Data de início do período dos dados que serão
     * exportados.
     * @param dataFim Data final do período dos dados a serem exportados.
     * @param codigoFinalidade Código da finalidade da escrituração.
     * @param perfilApresentacao Perfil de apresentação.
     * @param codigoSituacao Código da situação especial.
     * @param dataInicioCadastro Data inicial informada no registro 0050.
     * @param dataFimCadastro Data final informada no registro 0050.
     * @param cargo Cargo do contador.
     * @param dataInicioContador Data inicial informada no registro 0100.
     * @param dataFimContador Data final informada no registro 0100.
     * @throws Exception Qualquer exceção gerada durante a exportação.
     * @throws ValidacaoException Exceção para validação dos dados.
     * @throws ThreadCanceladaException Exceção para indicar que o usuário
     * cancelou a operação.
     */
    public void exportarMANAD(String diretorio, String nomeArquivo, 
			  Date dataInicio, Date dataFim, int codigoFinalidade, 
			  String perfilApresentacao, int codigoSituacao, 
			  Date dataInicioCadastro, Date dataFimCadastro, String cargo, 
			  Date dataInicioContador, Date dataFimContador)
    throws ThreadCanceladaException, Exception, ValidacaoException
  {
    try {
      
      // validar nome do arquivo
      if(nomeArquivo == null) {
	throw new ValidacaoException("Necessário informar o nome do arquivo.");
      }
      
      // validar diretório
      if(diretorio == null) {
	throw new ValidacaoException("É necessário informar o diretório.");
      } else {
	File pasta = new File(diretorio);
	if(!pasta.exists()) {
	  throw new ValidacaoException("Diretório inexistente.");
	}
	if(!pasta.isDirectory()) {
	  throw new ValidacaoException("Diretório informado não é um diretório válido.");
	}
      }

      // Inicializar data
      Calendar calendarioInicio = new GregorianCalendar();
      calendarioInicio.setTime(dataInicio);
      // The period is widened to whole months: the start goes to day 1 of its month and the end to
      // the last day of its month. For example, an input of 15/03 to 10/05 becomes 01/03 to 31/05
      // (or 30 in months that have 30 days). Every count and query below uses these widened
      // bounds, and the 0000 record reports them.
      calendarioInicio.set(Calendar.DAY_OF_MONTH, 
			   calendarioInicio.getActualMinimum(Calendar.DAY_OF_MONTH));

      Calendar calendarioFim = new GregorianCalendar();
      calendarioFim.setTime(dataFim);
      // getActualMaximum follows month length and leap years, so an end in February 2024 becomes
      // 29/02.
      calendarioFim.set(Calendar.DAY_OF_MONTH, 
			calendarioFim.getActualMaximum(Calendar.DAY_OF_MONTH));

      // coletar contas provisórias e de resultado
      String codigoContaProvisoria = ab01Dao.findOneStringByCcp("CTAPROVISORIA", "SGC");
      String codigoContaAre = ab01Dao.findOneStringByCcp("CTAARE", "SGC");

      // Coletar empresa ativa
      Aa65 empresaAtiva = getVariaveisDoSistema().getEmpresaAtiva();

      // Formatadores de data
      SimpleDateFormat formatoData = new SimpleDateFormat("ddMMyyyy");
      SimpleDateFormat formatoMesAno = new SimpleDateFormat("MMyyyy");

      // Arquivo de exportação
      String caminhoArquivo = diretorio + File.separator + nomeArquivo.toUpperCase() + ".txt";
      TextFile arquivo = new TextFile(caminhoArquivo, false, "|",
				      TextFile.TipoArquivo.ESCRITA);
      try {
	/////////////////////////////////////////////////////////////////////////////////////////
	//                                        BLOCO 0                                      //
	/////////////////////////////////////////////////////////////////////////////////////////
	super.setMensagem("Gerando bloco 0");

	// REGISTRO 0000: ABERTURA DO ARQUIVO, IDENTIFICAÇÃO DA PESSOA JURÍDICA E DO PERIODO
	arquivo.print("0000");
	arquivo.print(empresaAtiva.getAa65rs());
	arquivo.print(empresaAtiva.getAa65ti().intValue() == 0? StringUtils
		      .filtrarNumeros(empresaAtiva.getAa65ni()):null);
	arquivo.print(empresaAtiva.getAa65ti().intValue() == 1? StringUtils
		      .filtrarNumeros(empresaAtiva.getAa65ni()):null);
	arquivo.print(StringUtils.filtrarNumeros(empresaAtiva.getAa65cei()));
	arquivo.print(StringUtils.filtrarNumeros(empresaAtiva.getAa65nit()));
	arquivo.print(empresaAtiva.getAa601ByAa65municipio() == null? null 
		      : empresaAtiva.getAa601ByAa65municipio().getAa60().getAa60uf());
	arquivo.print(StringUtils.filtrarNumeros(empresaAtiva.getAa65ie()));
	arquivo.print(empresaAtiva.getAa601ByAa65municipio() == null? null 
		      : empresaAtiva.getAa601ByAa65municipio().getAa601codibge());
	arquivo.print(StringUtils.filtrarNumeros(empresaAtiva.getAa65im()));
	arquivo.print(StringUtils.filtrarNumeros(empresaAtiva.getAa65suframa()));
	arquivo.print(codigoFinalidade);
	arquivo.print(formatoData.format(calendarioInicio.getTime()));
	arquivo.print(formatoData.format(calendarioFim.getTime()));
	arquivo.print(perfilApresentacao);
	arquivo.print(codigoSituacao);
	arquivo.print("2");
	this.retirarSeparadorInicioFimLinha(arquivo);
	arquivo.newLine();      

	// REGISTRO 0001: ABERTURA DO BLOCO 0
	arquivo.print("0001");
	arquivo.print("0");
	this.retirarSeparadorInicioFimLinha(arquivo);
	arquivo.newLine();

	// REGISTRO 0050: IDENTIFICAÇÃO DO ESCRITÓRIO DE CONTABILIDADE
	arquivo.print("0050");
	arquivo.print(empresaAtiva.getAa65cnome());
	arquivo.print(StringUtils.filtrarNumeros(empresaAtiva.getAa65ccnpj()));
	arquivo.print(StringUtils.filtrarNumeros(empresaAtiva.getAa65ccpf()));
	arquivo.print(StringUtils.filtrarNumeros(empresaAtiva.getAa65ccrc()));
	arquivo.print(formatoData.format(dataInicioCadastro));
	arquivo.print(formatoData.format(dataFimCadastro));
	arquivo.print(empresaAtiva.getAa65cendereco());
	arquivo.print(empresaAtiva.getAa65cnumero());
	arquivo.print(empresaAtiva.getAa65ccomplem());
	arquivo.print(empresaAtiva.getAa65cbairro());
	arquivo.print(empresaAtiva.getAa62ByAa65ccep() == null? null : 
		      empresaAtiva.getAa62ByAa65ccep().getAa62cep());
	arquivo.print(empresaAtiva.getAa601ByAa65cmunicipio() == null? null : 
		      empresaAtiva.getAa601ByAa65cmunicipio().getAa60().getAa60uf());
	arquivo.print(empresaAtiva.getAa65ccp());
	arquivo.print(empresaAtiva.getAa62ByAa65ccepcp() == null? null : 
		      empresaAtiva.getAa62ByAa65ccepcp().getAa62cep());
	arquivo.print(empresaAtiva.getAa65cdddfone() == null? empresaAtiva.getAa65cfone():empresaAtiva.getAa65cdddfone()
		      + empresaAtiva.getAa65cfone());
	arquivo.print(empresaAtiva.getAa65cdddfax() == null? empresaAtiva.getAa65cfax():empresaAtiva.getAa65cdddfax()
		      + empresaAtiva.getAa65cfax());
	arquivo.print(empresaAtiva.getAa65cemail());
	this.retirarSeparadorInicioFimLinha(arquivo);
	arquivo.newLine();      

	// REGISTRO 0100: DADOS DO CONTADOR
	arquivo.print("0100");
	arquivo.print(empresaAtiva.getAa65anome());
	arquivo.print(cargo);
	arquivo.print(formatoData.format(dataInicioContador));
	arquivo.print(formatoData.format(dataFimContador));
	arquivo.print(StringUtils.filtrarNumeros(empresaAtiva.getAa65acnpj()));
	arquivo.print(StringUtils.filtrarNumeros(empresaAtiva.getAa65acpf()));
	arquivo.print(empresaAtiva.getAa65adddfone() == null? empresaAtiva.getAa65afone():empresaAtiva.getAa65adddfone()
		      + empresaAtiva.getAa65afone());
	arquivo.print(empresaAtiva.getAa65adddfax() == null? empresaAtiva.getAa65afax():empresaAtiva.getAa65adddfax()
		      + empresaAtiva.getAa65afax());
	arquivo.print(empresaAtiva.getAa65aemail());
	this.retirarSeparadorInicioFimLinha(arquivo);
	arquivo.newLine();      

	// REGISTRO 0990: ENCERRAMENTO DO BLOCO 0
	arquivo.print("0990");
	arquivo.print("5");
	this.retirarSeparadorInicioFimLinha(arquivo);
	arquivo.newLine();      

	/////////////////////////////////////////////////////////////////////////////////////////
	//                                        BLOCO I                                      //
	/////////////////////////////////////////////////////////////////////////////////////////
	super.setMensagem("Gerando bloco I");

	// Contadores para verificar os dados exportados
	Integer contadorI000 = 0;
	Integer contadorI005 = 0;
	Integer contadorI050 = 0;
	Integer contadorI150 = 0;
	Integer contadorI200 = 0;
	Integer contadorI250 = 0;

	super.setMensagem("Selecionando lançamentos para bloco I");
	// Descobrir o total de lançamentos do período.
	Integer totalLancamentos = eb04Dao.countLctoBetweenData(
	  calendarioInicio.getTime(), calendarioFim.getTime());

	  arquivo.print("I001");
	  // "0" declares that the block has data, "1" that it is empty. The decision rests on the
	  // entry count for the whole period, and the same count gates the if below.
	  arquivo.print(totalLancamentos.intValue() > 0 ? "0" : "1");
	  this.retirarSeparadorInicioFimLinha(arquivo);
	  arquivo.newLine();

	  // contadorLinhasI starts at 1 for the I001 line just written. contadorI000 is only used to
	  // produce that 1.
	  Integer contadorLinhasI = contadorI000++ + 1;
	  
	  // Gerar os registros do bloco I se houver lançamentos no período informado.
	  if(totalLancamentos.intValue() > 0) {
	    arquivo.print("I005");
	    arquivo.print("G");
	    arquivo.print(null);
	    this.retirarSeparadorInicioFimLinha(arquivo);
	    arquivo.newLine();
	    contadorI005++; contadorLinhasI++;

	    super.setMensagem("Gerando bloco I: Plano de Contas");

	    // REGISTRO I050: PLANO DE CONTAS ADOTADO
	    List list = ab21Dao.findByEmpresa();
	    String nomeConta = null;
	    for(Ab21 conta : (List<Ab21>)list) {
	      arquivo.print("I050");
	      arquivo.print(formatoData.format(calendarioInicio.getTime()));
	      // Maps the nature code to the exported indicator. Code 6 is also written as "9".
	      // Unlisted codes leave the field empty while still emitting the separator, so the column
	      // count of the line stays fixed.
	      switch(conta.getAb21indnat()) {
		case 1:
		  arquivo.print("1"); break;
		case 2:
		  arquivo.print("2"); break;
		case 3:
		  arquivo.print("3"); break;
		case 4:
		  arquivo.print("4"); break;
		case 5:
		  arquivo.print("5"); break;
		case 6:
		  arquivo.print("9"); break;
		case 9:
		  arquivo.print("9"); break;
		default:
		  arquivo.print(null); break;
	      }
	      arquivo.print(conta.getAb21reduzido().intValue() == 0? "S" : "A");
	      // The level is taken from the code length: 1, 2, 3, 5, 7 and 11 characters map to levels
	      // 1 through 6. Any other length leaves both the level and the parent field empty.
	      switch(conta.getAb21codigo().length()) {
		case 1: // 1e níveis
		  arquivo.print("1"); break;
		case 2: // 2e níveis
		  arquivo.print("2"); break;
		case 3: // 3e níveis
		  arquivo.print("3"); break;
		case 5: // 4e níveis
		  arquivo.print("4"); break;
		case 7: // 5e níveis
		  arquivo.print("5"); break;
		case 11: // 6e níveis
		  arquivo.print("6"); break;
		default: 
		  arquivo.print(null); break;
	      }
	      arquivo.print(conta.getAb21codigo());
	      // The parent code is the prefix with the length of the level above. For example,
	      // "1010203" (7 characters) has the parent "10102" (5 characters). Level 1 codes have no
	      // parent.
	      switch(conta.getAb21codigo().length()) {
		case 2: // 2e  níveis
		  arquivo.print(conta.getAb21codigo().substring(0,1)); break;
		case 3: // 3e níveis
		  arquivo.print(conta.getAb21codigo().substring(0,2)); break;
		case 5: // 4e níveis
		  arquivo.print(conta.getAb21codigo().substring(0,3)); break;
		case 7: // 5e níveis
		  arquivo.print(conta.getAb21codigo().substring(0,5)); break;
		case 11: // 6e níveis
		  arquivo.print(conta.getAb21codigo().substring(0,7)); break;
 		default:
		  arquivo.print(null); break;
	      }
	      // An account with a null name reuses the last non-null name. The first account, if it
	      // has no name, writes null.
	      if(conta.getAb21nome() != null) { // sem nome, mantém o da conta anterior
		nomeConta = conta.getAb21nome();
	      }
	      arquivo.print(nomeConta);
	      this.retirarSeparadorInicioFimLinha(arquivo);
	      arquivo.newLine();
	      contadorI050++; contadorLinhasI++;	      
	    }

	    super.setMensagem("Gerando bloco I: Saldos Mensais");

	    // REGISTRO I150: SALDOS MENSAIS
	    Long quantidadeMeses = MetodosDiversos.dateDif(
	      calendarioInicio, calendarioFim, MetodosDiversos.TipoData.MESES) + 1L;
	    Calendar calendarioCorrente = new GregorianCalendar();
	    calendarioCorrente.setTime(calendarioInicio.getTime());
	    Calendar calendarioLimite = new GregorianCalendar();
	    calendarioLimite.setTime(calendarioFim.getTime());
	    // The list of accounts with balances is fetched once for the whole period. Inside the
	    // month loop, each of those accounts gets an I150 line in every month, even where that
	    // month has no Eb02 row, in which case debit and credit are zero.
	    ListResultSet saldos = eb02Dao.findByPeriodoAndComSaldos(
	      calendarioCorrente.get(Calendar.YEAR), 
	      calendarioCorrente.get(Calendar.MONTH) + 1, 
	      calendarioLimite.get(Calendar.YEAR), 
	      calendarioLimite.get(Calendar.MONTH) + 1,
	      codigoContaProvisoria);
	    
	    for(int indexMes = 0; indexMes < quantidadeMeses; indexMes++) {
	      
	      super.setMensagem("Gerando bloco I: Saldos Mensais - " + 
		"Mês: " + (calendarioCorrente.get(Calendar.MONTH) + 1) + ".");
	      
	      // Imprimindo saldos do mês
	      for(int indexConta = 0; indexConta < saldos.size(); indexConta++) {

		// Coletando outros valores das contas
		Eb02 saldoConta = eb02Dao.findByUniqueKey(
		  saldos.getLong(indexConta, "ab21id"),
		  calendarioCorrente.get(Calendar.YEAR),
		  calendarioCorrente.get(Calendar.MONTH) + 1);
		Decimal saldoAnterior = eb02Dao.findSaldoAnteriorCtaContabil(
		  saldos.getLong(indexConta, "ab21id"), 
		  calendarioCorrente.get(Calendar.MONTH) + 1, 
		  calendarioCorrente.get(Calendar.YEAR));
		Decimal debito = saldoConta == null? new Decimal(0):saldoConta.getEb02vlrdeb();
		Decimal credito = saldoConta == null? new Decimal(0):saldoConta.getEb02vlrcred();
		// Final balance = previous balance + debit - credit. A nonnegative result is written with
		// "D" and a negative one with "C". ajustarValor prints only the absolute value, so the
		// sign travels in the D/C field.
		Decimal saldoFinal = saldoAnterior.sum(debito.subtract(credito));

		arquivo.print("I150");
		arquivo.print(saldos.getString(indexConta, "ab21codigo"));
		arquivo.print(formatoMesAno.format(calendarioCorrente.getTime()));
		arquivo.print(this.ajustarValor(saldoAnterior));
		arquivo.print(saldoAnterior.compareTo(0.0) >= 0? "D":"C");
		arquivo.print(this.ajustarValor(debito));
		arquivo.print(this.ajustarValor(credito));
		arquivo.print(this.ajustarValor(saldoFinal));
		arquivo.print(saldoFinal.compareTo(0.0) >= 0? "D":"C");
		this.retirarSeparadorInicioFimLinha(arquivo);
		arquivo.newLine();
		contadorI150++; contadorLinhasI++;	      
	      }
	      
	      // Avançando um mês
	      calendarioCorrente.add(Calendar.MONTH, 1);
	    }

	    // REGISTRO I200: LANÇAMENTO CONTÁBIL
	    int contadorLancamentos = 1;
	    // The walk starts again from the first month, because the I150 loop left
	    // calendarioCorrente one month past the end. calendarioLimite is reused here as the
	    // month's end date.
	    calendarioCorrente.setTime(calendarioInicio.getTime());
	    for(int indexMesLancamento = 0; indexMesLancamento < quantidadeMeses; indexMesLancamento++) {

	      // Coletar lançamentos do período
	      calendarioCorrente.set(Calendar.DAY_OF_MONTH, 1);
	      calendarioLimite.setTime(calendarioCorrente.getTime());
	      calendarioLimite.set(Calendar.DAY_OF_MONTH, 
				   calendarioCorrente.getActualMaximum(Calendar.DAY_OF_MONTH));
	      List<Eb04> lancamentos = 
		eb04Dao.findBetweenData(
		  calendarioCorrente.getTime(), calendarioLimite.getTime());
	      
	      // Gerar lançamentos
	      for(Eb04 lancamento : lancamentos) {
		super.setMensagem("Gerando bloco I - Período: " + 
		  new SimpleDateFormat("MM/yyyy").format(calendarioCorrente.getTime()) + 
				  " Lançamentos: " + contadorLancamentos + " de " + 
				  totalLancamentos + ".");

		// Uma linha para a partida de débito e outra para a de crédito
		for(int indexPartida = 0; indexPartida < 2; indexPartida++) {
		  arquivo.print("I200");
		  arquivo.print(formatoData.format(lancamento.getEb04data()));
		  arquivo.print(indexPartida == 0? lancamento.getAb21ByEb04ctadeb().getAb21codigo() 
			    : lancamento.getAb21ByEb04ctacred().getAb21codigo());
		  arquivo.print(null);
		  arquivo.print(indexPartida == 0? lancamento.getAb21ByEb04ctacred().getAb21codigo() 
			    : lancamento.getAb21ByEb04ctadeb().getAb21codigo());
		  arquivo.print(this.ajustarValor(lancamento.getEb04valor()));
		  arquivo.print(indexPartida == 0? "D":"C");
		  arquivo.print(lancamento.getEb04lote());
		  arquivo.print(lancamento.getEb04lct());      
		  arquivo.print(lancamento.getEb04lctenc().intValue() == 0? "N" : "E");
		  // Line breaks are removed from the history text so that an entry always stays on a
		  // single record line.
		  arquivo.print(lancamento.getEb04historico().replaceAll("\n", ""));
		  this.retirarSeparadorInicioFimLinha(arquivo);
		  arquivo.newLine();
		  contadorI200++; contadorLinhasI++;
		}
		contadorLancamentos++;
	      }
	      
	      lancamentos = null;			 

	      // Próximo mês
	      calendarioCorrente.add(Calendar.MONTH, 1);
	      
	    }

	    super.setMensagem("Gerando bloco I: Saldos antes do encerramento");

	    // ENCERRAMENTO
	    ListResultSet contasResultado = eb08Dao.findContasResultadoBetweenDataGroupByMesAno(
	      calendarioInicio.get(Calendar.MONTH) + 1, calendarioInicio.get(Calendar.YEAR),
	      calendarioFim.get(Calendar.MONTH) + 1, calendarioFim.get(Calendar.YEAR));

	    // REGISTRO I250: SALDOS ANTES DO ENCERRAMENTO
	    for(int indexContaResultado = 0; indexContaResultado < contasResultado.size(); indexContaResultado++) {
	      // MONTH is set before YEAR and before the day. The day is first reset to 1, so setting
	      // the month cannot roll over. The day is then moved to the month's
	      // last day, which becomes the I250 date.
	      calendarioCorrente.set(Calendar.DAY_OF_MONTH, 1);
	      calendarioCorrente.set(Calendar.MONTH, contasResultado.getInteger(
		indexContaResultado, "eb08mes").intValue() - 1);
	      calendarioCorrente.set(Calendar.YEAR, contasResultado.getInteger(
		indexContaResultado, "eb08ano").intValue());
	      calendarioCorrente.set(Calendar.DAY_OF_MONTH, calendarioCorrente.getActualMaximum(Calendar.DAY_OF_MONTH));
	      ListResultSet saldosContaResultado = eb08Dao.findContasResultadoByMesAno(
		calendarioCorrente.get(Calendar.MONTH) + 1,
		calendarioCorrente.get(Calendar.YEAR),
		codigoContaAre);

	      // Gerando registro I250
	      for(int indexSaldo = 0; indexSaldo < saldosContaResultado.size(); indexSaldo++) {
		arquivo.print("I250");
		arquivo.print(formatoData.format(calendarioCorrente.getTime()));
		arquivo.print(saldosContaResultado.getString(indexSaldo, "ab21codigo"));
		arquivo.print(ajustarValor(saldosContaResultado.getDecimal(indexSaldo, "eb08saldo")));
		// This marks the opposite way from I150 only at zero: here zero is written as "D" because
		// the test is < 0, and I150 also gives "D" for zero, so the two agree.
		arquivo.print(saldosContaResultado.getDecimal(indexSaldo, "eb08saldo").compareTo(0.0) < 0? "C" : "D");
		this.retirarSeparadorInicioFimLinha(arquivo);
		arquivo.newLine();
		contadorI250++; contadorLinhasI++;	      
	      }
	      
	    }
	  }

	  // ENCERRAMENTO DO BLOCO I
	  arquivo.print("I990");
	  arquivo.print(contadorLinhasI + 1);
	  this.retirarSeparadorInicioFimLinha(arquivo);
	  arquivo.newLine();
	  contadorLinhasI++; 

	  /////////////////////////////////////////////////////////////////////////////////////////
	  //                                        BLOCO K                                      //
	  /////////////////////////////////////////////////////////////////////////////////////////
	  super.setMensagem("Gerando bloco K");

	  // INICIALIZAÇÃO DO BLOCO
	  arquivo.print("K001");
	  arquivo.print("1");
	  this.retirarSeparadorInicioFimLinha(arquivo);
	  arquivo.newLine();

	  arquivo.print("K990");
	  arquivo.print("2");
	  this.retirarSeparadorInicioFimLinha(arquivo);
	  arquivo.newLine();
	  
	  /////////////////////////////////////////////////////////////////////////////////////////
	  //                                        BLOCO 9                                      //
	  /////////////////////////////////////////////////////////////////////////////////////////
	  super.setMensagem("Gerando bloco 9");

	  Integer contadorBloco9 = 0;
	  // ABERTURA DO BLOCO 9
	  arquivo.print("9001");
	  arquivo.print("0");
	  this.retirarSeparadorInicioFimLinha(arquivo);
	  arquivo.newLine();
	  Integer totalBloco9001 = contadorBloco9++ + 1;

	  // Gerar registros 9900 contando as linhas geradas
	  Integer contador0000 = this.compor9900(arquivo, "0000", 1, 0);
	  Integer contador0001 = this.compor9900(arquivo, "0001", 1, contador0000);
	  Integer contador0050 = this.compor9900(arquivo, "0050", 1, contador0001);
	  Integer contador0100 = this.compor9900(arquivo, "0100", 1, contador0050);
	  Integer contador0990 = this.compor9900(arquivo, "0990", 1, contador0100);
	  Integer contadorI001 = this.compor9900(arquivo, "I001", 1, contador0990);
	  Integer contador9900I005 = this.compor9900(arquivo, "I005", contadorI005, contadorI001);
	  Integer contador9900I050 = this.compor9900(arquivo, "I050", contadorI050, contador9900I005);
	  Integer contador9900I150 = this.compor9900(arquivo, "I150", contadorI150, contador9900I050);
	  Integer contador9900I200 = this.compor9900(arquivo, "I200", contadorI200, contador9900I150);
	  Integer contador9900I250 = this.compor9900(arquivo, "I250", contadorI250, contador9900I200);
	  Integer contadorI990 = this.compor9900(arquivo, "I990", 1, contador9900I250);
	  Integer contadorK001 = this.compor9900(arquivo, "K001", 1, contadorI990);
	  Integer contadorK990 = this.compor9900(arquivo, "K990", 1, contadorK001);
	  Integer contador9001 = this.compor9900(arquivo, "9001", 1, contadorK990);
	  // The 9900 count for "9900" itself has to be known before those lines are written.
	  // contador9001 holds the 9900 lines written so far, and 3 adds the ones still to come for
	  // 9900, 9990 and 9999. This only matches if each earlier compor9900 call wrote a line, which
	  // holds only when its quantity is above zero.
	  Integer contador9900 = this.compor9900(arquivo, "9900", contador9001 + 3, contador9001);
	  Integer contador9990 = this.compor9900(arquivo, "9990", 1, contador9900);
	  Integer contador9999 = this.compor9900(arquivo, "9999", 1, contador9990);

	  // ENCERRAMENTO DO BLOCO 9
	  Integer totalRegistros = totalBloco9001 + contador9999;
	  arquivo.print("9990");      
	  // Block 9 line count. totalRegistros is 9001 plus all 9900 lines, and 2 adds this 9990 line
	  // and the 9999 line. For example, 1 + 17 + 2 = 20.
	  arquivo.print(totalRegistros + 2);
	  this.retirarSeparadorInicioFimLinha(arquivo);
	  arquivo.newLine();
	  totalRegistros++;

	  // ENCERRAMENTO DA EXPORTAÇÃO
	  arquivo.print("9999");            
	  // The total line count of the file. 5 covers the block 0 lines (0000, 0001, 0050, 0100,
	  // 0990). contadorLinhasI already includes I990. 2 covers K001 and K990. totalRegistros
	  // covers 9001, every 9900 line and 9990. The final 1 is this 9999 line itself.
	  arquivo.print(5 + contadorLinhasI + 2 + totalRegistros + 1);
	  this.retirarSeparadorInicioFimLinha(arquivo);
	  arquivo.newLine();
	
	arquivo.flush();
      } finally {	
	// The file is closed whether or not the export fails partway, which can leave a partial file
	// on disk.
	arquivo.close();
      }
    } catch(Exception e) {
      throw e;
    }
  }

  /**
   * Este método auxiliar gera o registro 9900 de um tipo de registro e faz a
   * contagem das linhas geradas durante a exportação.
   * 
   * @param arquivo Arquivo com os dados gerados.
   * @param registro Nome do registro a ser verificado.
   * @param quantidade Quantidade de registros gerados.
   * @param contadorAnterior Contador atual.
   * @return Novo valor do contador atualizado.
   */
  private Integer compor9900(TextFile arquivo, String registro, Integer quantidade, Integer contadorAnterior) {
    // A record type with zero occurrences gets no 9900 line and leaves the running count
    // unchanged. For example, when there are no entries in the period, I005, I050, I150, I200 and
    // I250 are all skipped.
    if(quantidade > 0) {
      arquivo.print("9900");
      arquivo.print(registro);
      arquivo.print(quantidade);
      this.retirarSeparadorInicioFimLinha(arquivo);
      arquivo.newLine();
      contadorAnterior++;
    }
    return contadorAnterior;
  }
  
  /**
   * Ajusta os valores monetários para o padrão do MANAD:
   *  1) valores monetários são expressos com duas casas decimais
   *  2) a separação das casas decimais deve ser feita com o caracter vírgula
   *  3) não utilizar separadores de milhares, milhões
   * 
   * O método também retorna o valor absoluto dos números informados.
   * 
   * @param valor Valor a ser ajustado.
   * @return Valor textual do campo <code>Decimal</code> informado.
   */
  private String ajustarValor(Decimal valor) {
    // Null and zero both produce "0" rather than "0,00". Any other value is written without a sign
    // and with two decimals, for example -1234.5 becomes "1234,50".
    String retorno = "0";
    if(valor != null) {
      if(valor.compareTo(0.0) != 0) {
	retorno = formatoValor.format(valor.absolute());
      }
    }
    return retorno;
  }

  /**
   * Esta operação remove o separador de campo do início e do fim da linha. Isso
   * é importante pois no arquivo do MANAD, o campo delimitador não é colocado
   * no início nem no final da linha.
   * 
   * @param arquivo Arquivo a ser trabalhado.
   */
  private void retirarSeparadorInicioFimLinha(TextFile arquivo) {
    String lastLine = arquivo.getLastLine();
    // Each record line is assumed to come out of TextFile wrapped in a leading and a trailing "|",
    // so the first and last characters are cut. For example, "|0001|0|" becomes "0001|0". A line
    // shorter than two characters would make substring throw.
    arquivo.replaceLastLine(lastLine.substring(1, lastLine.length()-1));
  }

  /**
   * The field is static but is reassigned by every constructor call, so all instances share the
   * formatter of the most recent one.
   */
  private static NumberFormat formatoValor;
}
