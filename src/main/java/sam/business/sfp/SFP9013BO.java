/*
 * Builds one XML document rooted at an Empregador element and writes it to a file named
 * s_nomeArquivo plus ".xml" inside s_diretorio. Its data comes from the arguments of
 * gerarHomolognet, the active company record, SFP parameters read through Ab01DAO, and rows from
 * several DAOs. After validating the target, the method fills the tree in a fixed sequence:
 * calculation options, company and address, the Empregado data from voCadAb83Usado with its
 * address and single contract, acquisition periods, DecimosTerceiros, movements, monthly salary
 * rubrics going back from the rescission month, and finally the discounts of the rescission month.
 * Two Calendar objects are reused for the successive date windows, and each section resets them
 * before it queries. ajustarDecimalXML turns amounts and hours into strings with '.' as the
 * decimal separator.
 */
package sam.business.sfp;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab831DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sfp.Fb011DAO;
import sam.dao.sfp.Fb01DAO;
import sam.dao.sfp.Fb02DAO;
import sam.dao.sfp.Fb05DAO;
import sam.dao.sfp.Fb10DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.ElementXML;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.util.MetodosDiversos;
import sam.util.MetodosDiversos.TipoData;
import sam.util.StringUtils;
import sam.vo.cadastro.Aa65;
import cadastro.Ab83;
import cadastro.Ab92;
import cadastro.Ab94;
import cadastro.Ab96;

/**
 * Runs as a ProcessoMultitec and has one public entry point, gerarHomolognet, which reads the
 * active company through the inherited getVariaveisDoSistema.
 */
public class SFP9013BO extends ProcessoMultitec{

	/**
	 * DAOs are taken from the shared RootDAO factory when the object is created, and
	 * gerarHomolognet uses all seven. Fb05 serves the tomador block, Ab831 the dependant counts
	 * and Ab01 the SFP parameters. Fb10, Fb01, Fb011 and Fb02 serve periods, paid years, rubrics
	 * and movements.
	 */
	private Fb05DAO fb05dao = RootDAO.factory.getFb05DAO();
	private Ab831DAO ab831dao = RootDAO.factory.getAb831DAO();
	private Ab01DAO ab01dao = RootDAO.factory.getAb01DAO();
	private Fb10DAO fb10dao = RootDAO.factory.getFb10DAO();
	private Fb01DAO fb01dao = RootDAO.factory.getFb01DAO();
	private Fb011DAO fb011dao = RootDAO.factory.getFb011DAO();
	private Fb02DAO fb02dao = RootDAO.factory.getFb02DAO();
	
/***
 * Realiza a geração do arquivo Homolognet
 ***/	
	public void gerarHomolognet(String s_diretorio, String s_nomeArquivo, Ab83 voCadAb83Usado,
			Ab96 voAb96Sindicato, Ab94 voAb94Rescisao, Ab92 voAb92Salario, Ab92 voAb92Desconto,
			boolean b_integral, boolean b_semana, int i_calculo13Salario, int i_tipo13Salario,
			int i_qtdeUltimosMeses13Salario, int i_maioresRemuneracoes13Salario, int i_calculoFerias,
			int i_tipoFerias, int i_qtdeUltimosMesesFerias, int i_maioresRemuneracoesFerias, int i_calculoAviso,
			int i_qtdeUltimosMesesAviso, int i_maioresRemuneracoesAviso, int i_duracaoAviso,
			boolean b_comprovante, boolean b_despAviso, Date d_dataAviso, Date d_dataRescisao, Date d_dataQuitacao,
			Decimal dec_pensaoAlimenVal, Decimal dec_pensaoAlimenPercent, Decimal dec_pensaoAlimenPercentSobreFGTS,
			boolean b_parcial, int i_qtdeDSR, Decimal dec_salarioAnterior, int i_faltas, Decimal dec_descontoVT,
			Decimal dec_descontoVA, Decimal dec_reembolsoVT, Decimal dec_reembolsoVA, Decimal dec_creditoConsig,
			Decimal dec_indenizacao, Decimal dec_contribuicaoPrivada, Decimal dec_contribuicaoFapi,
			Decimal dec_outrasDeducoes, Decimal dec_irrfRendimento, Decimal dec_contribuicaoSindical,
			Decimal dec_compensacaoFerias)
					throws ThreadCanceladaException, Exception, ValidacaoException {

		// These checks run before any query. Both names must be non-null and s_diretorio must
		// denote a directory; otherwise a ValidacaoException with a user message is thrown and
		// nothing is written. Later steps dereference without checks the following:
		// d_dataRescisao, voCadAb83Usado with its Ab20, Ab98 and Ab96ByAb83sindsindical,
		// voAb96Sindicato, voAb94Rescisao, both Ab92 arguments, and the company's municipality.
		// All of these must therefore be present.
		if (s_nomeArquivo == null)
		{
			throw new ValidacaoException("Necessário informar o nome do arquivo.");
		}
		if (s_diretorio == null)
		{
			throw new ValidacaoException("Necessário informar o diretório.");
		}
		// File.isDirectory is false for a plain file, so a path naming an existing file is
		// rejected here.
		File f_arquivo = new File(s_diretorio);
		if (!f_arquivo.isDirectory())
		{
			throw new ValidacaoException("Diretório informado não é um diretório válido.");
		}
		if (!f_arquivo.exists())
		{
			throw new ValidacaoException("Diretório inexistente.");
		}
				
		// One formatter serves every full date. DateFormat.format fails on a null Date, so
		// DTNascimento and DTAdmissao need their dates present. Optional dates are wrapped in null
		// checks that pass null to addFilho instead.
		SimpleDateFormat sdfHomolognet = new SimpleDateFormat("yyyyMMdd");
			
			try 
			{
				// Root of the document. The replacement table strips newlines from text values and
				// writes markup characters as entity references. The default namespace and the xsi
				// prefix are declared on this root.
				ElementXML elementEmpregador = new ElementXML("Empregador");
				elementEmpregador.addCaracterSubstituir('\n', "");
				elementEmpregador.addCaracterSubstituir('<', "&lt;");
				elementEmpregador.addCaracterSubstituir('>', "&gt;");
				elementEmpregador.addCaracterSubstituir('&', "&amp;");
				elementEmpregador.addCaracterSubstituir('"', "&quot;");
				elementEmpregador.addCaracterSubstituir('\'', "&#39;");
				elementEmpregador.setNamespace("http://www.mte.gov.br/homolog-net_4_10");
				elementEmpregador.setNamespace("xsi", "http://www.w3.org/2001/XMLSchema-instance");
	
				ElementXML elementDadosIniciais = elementEmpregador.addFilho("DadosIniciais");
				// Booleans become 1 for true and 2 for false here and in every other flag of the
				// document. For TPJornadaSemana the third argument is b_integral itself, so that
				// element's setting follows whether the journey was served in full.
				elementDadosIniciais.addFilho("TPJornadaCumpridaIntegralmente", b_integral ? 1 : 2, true);
				elementDadosIniciais.addFilho("TPJornadaSemana", b_semana ? 1 : 2, b_integral);
					
				// Choice codes decide which detail elements appear. Only a value of 2 in
				// i_calculoAviso, i_calculo13Salario or i_calculoFerias adds that group's extra
				// elements. For the 13Salario and Ferias groups, the month-count pair also needs
				// the tipo to be 1. Example: i_calculo13Salario 2 with i_tipo13Salario 3 writes
				// TPDecimoTerceiro but no month counts.
				ElementXML elementFormaCalculo = elementDadosIniciais.addFilho("FormaCalculo");
				// This uses the same i_calculoAviso == 2 test that guards the aviso month counts
				// further down.
				if (i_calculoAviso == 2)
				{
					elementFormaCalculo.addFilho("NRDuracaoAvisoPrevio", i_duracaoAviso, true);
				}
				elementFormaCalculo.addFilho("TPCalculoMediasVariaveisDecimoTerceiro", i_calculo13Salario, true);
	
				if (i_calculo13Salario == 2)
				{
					elementFormaCalculo.addFilho("TPDecimoTerceiro", i_tipo13Salario, true);
					if (i_tipo13Salario == 1)
					{
						elementFormaCalculo.addFilho("NRDecimoTerceiroUltimosMesesQuantidade", i_qtdeUltimosMeses13Salario, true);
						elementFormaCalculo.addFilho("NRDecimoTerceiroUltimosMesesMaiores", i_maioresRemuneracoes13Salario, true);
					}
				}
				elementFormaCalculo.addFilho("TPCalculoMediasVariaveisFerias", i_calculoFerias, true);
					
				if (i_calculoFerias == 2)
				{
					elementFormaCalculo.addFilho("TPFerias", i_tipoFerias, true);
					if (i_tipoFerias == 1)
					{
						elementFormaCalculo.addFilho("NRFeriasUltimosMesesQuantidade", i_qtdeUltimosMesesFerias, true);
						elementFormaCalculo.addFilho("NRFeriasUltimosMesesMaiores", i_maioresRemuneracoesFerias, true);
					}
				}
					
				elementFormaCalculo.addFilho("TPCalculoMediasVariaveisAvisoPrevio", i_calculoAviso, true);
				if (i_calculoAviso == 2)
				{
					elementFormaCalculo.addFilho("NRAvisoPrevioUltimosMesesQuantidade", i_qtdeUltimosMesesAviso, true);
					elementFormaCalculo.addFilho("NRAvisoPrevioUltimosMesesMaiores", i_maioresRemuneracoesAviso, true);
				}
				
				// Company data comes from the active company held in the inherited system
				// variables, not from the arguments.
				Aa65 voAa65Ativa = this.getVariaveisDoSistema().getEmpresaAtiva();
	
				elementEmpregador.addFilho("TPInscricao", voAa65Ativa.getAa65sfpti1(), true);
				// A TPInscricao of 2 selects the CEI field and any other value the NI field; in
				// both cases only digits are kept.
				elementEmpregador.addFilho("NRCnpjCei",	
						(voAa65Ativa.getAa65sfpti1().intValue() == 2) ? 
							StringUtils.filtrarNumeros(voAa65Ativa.getAa65cei()) :
							StringUtils.filtrarNumeros(voAa65Ativa.getAa65ni()), true);
				
				elementEmpregador.addFilho("NORazaoSocial", voAa65Ativa.getAa65rs(), true);
				elementEmpregador.addFilho("NRCnpjEspCees", StringUtils.filtrarNumeros(voAb96Sindicato.getAb96cnpj()), true);
				elementEmpregador.addFilho("NRCodigoSindicalEspCees", voAb96Sindicato.getAb96codent(), false);
							
				// Rows are looked up by the Ab20 id reachable from voCadAb83Usado, and only the
				// first row is used. The tomador pair is added only when its fb05sfpti1 is
				// positive: type 1 takes aa80ni and any other positive type takes aa80cei.
				ListResultSet lrs_Fb05 = fb05dao.findDadosFb05ByIdCCusto(voCadAb83Usado.getAb20().getAb20id());
				if (lrs_Fb05 != null && lrs_Fb05.size() > 0)
				{
					int i_tipoObra = lrs_Fb05.getInteger(0, "fb05sfpti1");
					if (i_tipoObra > 0)
					{
						elementEmpregador.addFilho("TPInscricaoTomadorObra", i_tipoObra, true);
						elementEmpregador.addFilho("NRCnpjCeiTomadorObra",
								(i_tipoObra == 1) ? 
										StringUtils.filtrarNumeros(lrs_Fb05.getString(0, "aa80ni")) :
										StringUtils.filtrarNumeros(lrs_Fb05.getString(0, "aa80cei")), true);
					}
				}
				
				elementEmpregador.addFilho("Cnae", StringUtils.filtrarNumeros(voAa65Ativa.getAa65cnae()), true);
				
				ElementXML elementEndereco = elementEmpregador.addFilho("Endereco");
				elementEndereco.addFilho("NRCep",
						(voAa65Ativa.getAa62ByAa65cep() != null) ?
								StringUtils.filtrarNumeros(voAa65Ativa.getAa62ByAa65cep().getAa62cep()) :
								null, 
								true);
					
				elementEndereco.addFilho("EDLogradouro", voAa65Ativa.getAa65endereco(), true);
				elementEndereco.addFilho("NREndereco", voAa65Ativa.getAa65numero(), true);
				elementEndereco.addFilho("DSComplemento", voAa65Ativa.getAa65complem(), false);
				elementEndereco.addFilho("NOBairro", voAa65Ativa.getAa65bairro(), true);
				elementEndereco.addFilho("NOMunicipio", voAa65Ativa.getAa601ByAa65municipio().getAa601nome(), true);
				elementEndereco.addFilho("SGUF", voAa65Ativa.getAa601ByAa65municipio().getAa60().getAa60uf(), true);
					
				ElementXML elementEmpregado = elementEmpregador.addFilho("Empregado");
				elementEmpregado.addFilho("NRPisPasep", StringUtils.filtrarNumeros(voCadAb83Usado.getAb83nit()), true);
				elementEmpregado.addFilho("NRCpf", StringUtils.filtrarNumeros(voCadAb83Usado.getAb83cpf()), false);
				elementEmpregado.addFilho("NOEmpregado", voCadAb83Usado.getAb83nome(), true);
				elementEmpregado.addFilho("DTNascimento", sdfHomolognet.format(voCadAb83Usado.getAb83nasc()), true);
				elementEmpregado.addFilho("NOMae", voCadAb83Usado.getAb83mae(), false);
	
				// A missing municipality link gives null for both NOMunicipio and SGUF, and a
				// missing Aa62 link gives a null NRCep.
				ElementXML elementEnderecoEmpregado = elementEmpregado.addFilho("Endereco");
				elementEnderecoEmpregado.addFilho("NRCep",
						(voCadAb83Usado.getAa62ByAb83cep() != null) ?
								StringUtils.filtrarNumeros(voCadAb83Usado.getAa62ByAb83cep().getAa62cep()) : 
								null, true);
				elementEnderecoEmpregado.addFilho("EDLogradouro", voCadAb83Usado.getAb83endereco(), true);
				elementEnderecoEmpregado.addFilho("NREndereco", voCadAb83Usado.getAb83numero(), true);
				elementEnderecoEmpregado.addFilho("DSComplemento", voCadAb83Usado.getAb83complem(), false);
				elementEnderecoEmpregado.addFilho("NOBairro", voCadAb83Usado.getAb83bairro(), true);
				elementEnderecoEmpregado.addFilho("NOMunicipio", 
						(voCadAb83Usado.getAa601ByAb83municipio() != null) ? 
								voCadAb83Usado.getAa601ByAb83municipio().getAa601nome() : 
								null, true);
				elementEnderecoEmpregado.addFilho("SGUF", 
						(voCadAb83Usado.getAa601ByAb83municipio() != null) ? 
								voCadAb83Usado.getAa601ByAb83municipio().getAa60().getAa60uf() : 
								null, true);
												
				elementEmpregado.addFilho("NRCtps", voCadAb83Usado.getAb83ctpsnum(), true);					
				elementEmpregado.addFilho("NRSerieCTPS", voCadAb83Usado.getAb83ctpsserie(), true);
				elementEmpregado.addFilho("SGUfCtps", voCadAb83Usado.getAb83ctpsee(), true);
				
				// Contratos always holds exactly one Contrato. NRCbo is null when the Ab98 of
				// voCadAb83Usado has no Ab19 link.
				ElementXML elementContrato = elementEmpregado.addFilho("Contratos").addFilho("Contrato");
				elementContrato.addFilho("NRCbo", 
						(voCadAb83Usado.getAb98().getAb19() != null) ?
								StringUtils.filtrarNumeros(voCadAb83Usado.getAb98().getAb19().getAb19codigo()) : 
									null, true);
				
				// The Ab96 reached through getAb96ByAb83sindsindical is dereferenced directly, so
				// it must exist; only its CNPJ may be null.
				elementContrato.addFilho("NRCnpjEslCees", 
						(voCadAb83Usado.getAb96ByAb83sindsindical().getAb96cnpj() != null) ?
								StringUtils.filtrarNumeros(voCadAb83Usado.getAb96ByAb83sindsindical().getAb96cnpj()) :
								null, 
								true);
				elementContrato.addFilho("NRCodigoSindicalEslCees", 
						StringUtils.filtrarNumeros(voCadAb83Usado.getAb96ByAb83sindsindical().getAb96codent()), false);
	
				// RAISDATABASE must hold a month number from 1 to 12. It is parsed as an int, so a
				// non-numeric value throws NumberFormatException. It is shifted by one because
				// Calendar months start at 0. Example: "5" gives month index 4 and day 1,
				// formatted MMdd as "0501". Without the parameter the element gets null.
				String s_dataConvencao = this.ab01dao.findOneStringByCcp("RAISDATABASE", "SFP");
	
				Calendar cal_dataBaseCategoria = null;
	
				if (s_dataConvencao != null)
				{
					cal_dataBaseCategoria = new GregorianCalendar();
					cal_dataBaseCategoria.set(Calendar.MONTH, Integer.parseInt(s_dataConvencao) - 1);
					cal_dataBaseCategoria.set(Calendar.DAY_OF_MONTH, 1);
				}
				
				elementContrato.addFilho("DTBaseCategoriaProfissional", 
						(cal_dataBaseCategoria != null) ? 
								new SimpleDateFormat("MMdd").format(cal_dataBaseCategoria.getTime()) : 
								null, true);
												
				elementContrato.addFilho("DTAdmissao", sdfHomolognet.format(voCadAb83Usado.getAb83dtadmis()), true);
				elementContrato.addFilho("NRTrabalhoSemanal", voCadAb83Usado.getAb83hs(), true);
					
				// Dates that may be absent are formatted only when present; otherwise addFilho
				// receives null.
				elementContrato.addFilho("DTAvisoPrevio", (d_dataAviso != null) ? sdfHomolognet.format(d_dataAviso) : null, false);
					
				elementContrato.addFilho("DTAfastamento", 
						(d_dataRescisao != null) ? sdfHomolognet.format(d_dataRescisao) : null, true);
							
				elementContrato.addFilho("TPCausaAfastamento", voAb94Rescisao.getAb94afast(), true);
				elementContrato.addFilho("TPContratoTrabalho", 
						(voCadAb83Usado.getAb19ByAb83tpcontrato() != null) ? 
								voCadAb83Usado.getAb19ByAb83tpcontrato().getAb19codigo() :
								null, true);
				elementContrato.addFilho("TPComprovacaoEmpregoDuranteAvisoPrevio", b_comprovante ? 1 : 2, false);
					
				elementContrato.addFilho("TPEmpregadoDispensadoAvisoPrevio", b_despAviso ? 1 : 2, false);
					
				elementContrato.addFilho("VLPensaoAlimenticiaTRCT", dec_pensaoAlimenVal, false);
					
				elementContrato.addFilho("PCPensaoAlimenticiaTRCT", dec_pensaoAlimenPercent, false);
					
				elementContrato.addFilho("PCPensaoAlimenticiaFGTS", dec_pensaoAlimenPercentSobreFGTS, false);
				
				elementContrato.addFilho("TPCategoriaTrabalhador", 
						(voCadAb83Usado.getAa44() != null) ?
								voCadAb83Usado.getAa44().getAa44codigo() : 
								null, true);
											
				// Dependant counts for IR and for salario familia come from two separate Ab831
				// queries keyed by the Ab83 id.
				elementContrato.addFilho("NRDependentesIR", this.ab831dao.findAb831QtdeDependentesIR(voCadAb83Usado.getAb83id()), true);
				elementContrato.addFilho("NRDependentesSalarioFamilia", 
						this.ab831dao.findAb831QtdeDependentesSF(voCadAb83Usado.getAb83id()), true);
				elementContrato.addFilho("DTTerminoContratoPrazoDeterminado", 
						(voCadAb83Usado.getAb83dtfc() != null) ? sdfHomolognet.format(voCadAb83Usado.getAb83dtfc()) : null, false);
				
				elementContrato.addFilho("TPContratoTempoParcial", b_parcial ? 1 : 2, true);
					
				elementContrato.addFilho("TPTrabalhador", voCadAb83Usado.getAb83natativ(), true);
					
				elementContrato.addFilho("DTQuitacaoRescisao", (d_dataQuitacao != null) ? sdfHomolognet.format(d_dataQuitacao) : null, false);
				
				ElementXML elementFerias = elementContrato.addFilho("Ferias");
				
				// horas diárias a partir da carga semanal (5 dias)
				Integer i_hsDia = null;
				
				// i_hsDia is the weekly hours divided by five with integer division, so 44 gives
				// 8. It stays null when the weekly hours are zero or negative, which skips both
				// hour-to-day conversions below.
				if (voCadAb83Usado.getAb83hs().intValue() > 0)
				{
					i_hsDia = voCadAb83Usado.getAb83hs().intValue() / 5;
				}
				
				// Each Fb10 row becomes one PeriodoAquisitivo, always with TPQuitacaoFerias 1. The
				// absence figure returned for the period's dates is divided by i_hsDia with
				// integer division, so 20 with i_hsDia 8 gives NRFaltas 2 and the remainder is
				// dropped.
				ListResultSet lrs_Fb10 = this.fb10dao.findPeriodosAquisitivosDoTrabalhadorByHomologNet(voCadAb83Usado.getAb83id());
				if (lrs_Fb10 != null && lrs_Fb10.size() > 0)
				{
					for (int i = 0; i < lrs_Fb10.size(); i++)
					{
						ElementXML elementPeriodo = elementFerias.addFilho("PeriodoAquisitivo");
						elementPeriodo.addFilho("DTInicio", sdfHomolognet.format(lrs_Fb10.getDate(i, "fb10pai")), true);
						elementPeriodo.addFilho("DTFim", sdfHomolognet.format(lrs_Fb10.getDate(i, "fb10paf")), true);
						elementPeriodo.addFilho("TPQuitacaoFerias", 1, true);
						
						if (i_hsDia != null)
						{
							Integer i_qtdeFaltas = this.fb10dao.findFaltasDoTrabalhadorByHomologNet(voCadAb83Usado.getAb83id(), 
									lrs_Fb10.getDate(i, "fb10pai"), lrs_Fb10.getDate(i, "fb10paf"));
							if (i_qtdeFaltas != null)
							{
								elementPeriodo.addFilho("NRFaltas", i_qtdeFaltas.intValue() / i_hsDia.intValue(), false);
							}
						}
					}
				}
				
				ElementXML elementDecimosTerceiros = elementContrato.addFilho("DecimosTerceiros");
				
				// These two calendars are reused for successive date windows: DecimoTerceiro
				// absences, paid years, movements, salaries and the discount month. Each section
				// resets them from d_dataRescisao before use, so those resets must move along with
				// any reordered section.
				Calendar cal_dataInicio = new GregorianCalendar();
				Calendar cal_dataFim = new GregorianCalendar();
				
				// The absence block is built only when EVEFALTADESC is configured and i_hsDia is
				// positive. The window runs from day 1 of the month 71 months before the
				// rescission up to the rescission date. For a rescission in month M of year Y,
				// that is month M+1 of year Y-6, or January of Y-5 when M is December.
				String s_codigoEventoFaltas = this.ab01dao.findOneStringByCcp("EVEFALTADESC", "SFP");				
				if (s_codigoEventoFaltas != null && i_hsDia != null && i_hsDia.intValue() > 0)
				{
					cal_dataInicio.setTime(d_dataRescisao);
					cal_dataInicio.add(Calendar.MONTH, -71);
					cal_dataInicio.set(Calendar.DAY_OF_MONTH, 1);
					
					cal_dataFim.setTime(d_dataRescisao);
					
					ListResultSet lrs_Fb011Faltas = this.fb011dao.findDadosFb011s13SalarioByHomologNet(voCadAb83Usado.getAb83id(), 
							s_codigoEventoFaltas, cal_dataInicio.getTime(), cal_dataFim.getTime());
					
					if (lrs_Fb011Faltas != null && lrs_Fb011Faltas.size() > 0)
					{
						// All absence rows go into a single DecimoTerceiro element, which is
						// created only when rows exist.
						ElementXML elementFaltasInjustificadas = elementDecimosTerceiros.addFilho("DecimoTerceiro").addFilho("FaltasInjustificadas");
						
						for (int i = 0; i < lrs_Fb011Faltas.size(); i++)
						{
							ElementXML elementFalta = elementFaltasInjustificadas.addFilho("FaltaInjustificada");
							
							Calendar cal = new GregorianCalendar();
							// Fixing the day at 1 keeps the lenient calendar from rolling into the
							// next month when today's day number does not exist in the chosen
							// month, such as the 31st with month 2.
							cal.set(Calendar.DAY_OF_MONTH, 1);
							cal.set(Calendar.MONTH, lrs_Fb011Faltas.getInteger(i, "mesFb01").intValue() - 1);
							cal.set(Calendar.YEAR, lrs_Fb011Faltas.getInteger(i, "anoFb01").intValue());
							
							SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
							
							elementFalta.addFilho("DTAnoMes", sdf.format(cal.getTime()), false);
							// refFb011 is divided by i_hsDia and turned into an int, converting
							// hours to days; 16 and 8 give 2.
							elementFalta.addFilho("NRFalta", lrs_Fb011Faltas.getDecimal(i, "refFb011").divide(i_hsDia.intValue()).intValue(), false);
						}
					}					
				}
				
				// Paid-year window: the end moves to 31 December of the year before the
				// rescission, and the start to 1 January four years before that. A rescission in
				// year Y therefore covers Y-5 through Y-1. Calendar.setTime dereferences its
				// argument, so d_dataRescisao must be non-null from here on.
				cal_dataFim.setTime(d_dataRescisao);
				cal_dataFim.set(Calendar.MONTH, 11);
				cal_dataFim.set(Calendar.DAY_OF_MONTH, 31);
				
				cal_dataFim.add(Calendar.YEAR, -1);
				
				cal_dataInicio.setTime(cal_dataFim.getTime());
				
				cal_dataInicio.add(Calendar.YEAR, -4);
				cal_dataInicio.set(Calendar.MONTH, 0);
				cal_dataInicio.set(Calendar.DAY_OF_MONTH, 1);
				
				ListResultSet lrs_Fb01 = this.fb01dao.findDadosFb01s13SalarioByHomologNet(voCadAb83Usado.getAb83id(), 
						cal_dataInicio.getTime(), cal_dataFim.getTime());
					
				if (lrs_Fb01 != null && lrs_Fb01.size() > 0)
				{
					// Each row becomes its own DecimoTerceiro with NRAno from anoCalc and STPago
					// always 1, placed after any absence DecimoTerceiro.
					for (int i = 0; i < lrs_Fb01.size(); i++)
					{
						ElementXML elementDecimoTerceiro = elementDecimosTerceiros.addFilho("DecimoTerceiro");
						elementDecimoTerceiro.addFilho("NRAno", lrs_Fb01.getInteger(i, "anoCalc"), true);
						elementDecimoTerceiro.addFilho("STPago", 1, true);
					}						
				}
				
				// Movement window: from day 1 of the month 23 months before the rescission up to
				// the rescission date, which is 24 calendar months counting the rescission month.
				cal_dataFim.setTime(d_dataRescisao);
				cal_dataInicio.setTime(cal_dataFim.getTime());
				cal_dataInicio.add(Calendar.MONTH, -23);
				
				cal_dataInicio.set(Calendar.DAY_OF_MONTH, 1);
				
				ListResultSet lrs_Fb02 = this.fb02dao.findDadosFb02sByHomologNet(voCadAb83Usado.getAb83id(), 
						cal_dataInicio.getTime(), cal_dataFim.getTime());
				
				if (lrs_Fb02 != null && lrs_Fb02.size() > 0)
				{
					ElementXML elementMovimentacoes = elementContrato.addFilho("Movimentacoes");
					
					for (int i = 0; i < lrs_Fb02.size(); i++)
					{
						ElementXML elementMovimentacao = elementMovimentacoes.addFilho("Movimentacao");

						elementMovimentacao.addFilho("CDMotivo", lrs_Fb02.getString(i, "ab95homolognet"), false);
						// fb02dtsai is written when both dateDif results (start to fb02dtsai, and
						// fb02dtsai to end) are non-negative, meaning the departure lies inside
						// the window. Otherwise fb02dtret is written, and it must then be non-null
						// for the formatter.
						elementMovimentacao.addFilho("DTMovimentacao", sdfHomolognet.format(
								(MetodosDiversos.dateDif(cal_dataInicio.getTime(), lrs_Fb02.getDate(i, "fb02dtsai"), TipoData.DIAS) >= 0 &&
										MetodosDiversos.dateDif(lrs_Fb02.getDate(i, "fb02dtsai"), cal_dataFim.getTime(), TipoData.DIAS) >= 0) ?
												lrs_Fb02.getDate(i, "fb02dtsai") :
												lrs_Fb02.getDate(i, "fb02dtret")), false);
					}
				}
				
				cal_dataFim.setTime(d_dataRescisao);
				cal_dataInicio.setTime(cal_dataFim.getTime());
				// The salary start is day 1 of the month 84 months before the rescission. The loop
				// walks cal_dataFim backward one month per pass, starting at the rescission month,
				// until the month difference from the start turns negative. Salarios therefore
				// lists the newest month first.
				cal_dataInicio.add(Calendar.MONTH, -84);
				
				cal_dataInicio.set(Calendar.DAY_OF_MONTH, 1);
					
				ElementXML elementFinanceiro = elementContrato.addFilho("Financeiro");
				
				ElementXML elementSalarios = elementFinanceiro.addFilho("Salarios");
				while (MetodosDiversos.dateDif(cal_dataInicio, cal_dataFim, TipoData.MESES) >= 0)
				{
					// Two queries run per month on the voAb92Salario code, differing only in the
					// last flag. The false list feeds Rubricas and the true list feeds
					// RubricasExternas, and a month with neither gets no Salario element.
					ListResultSet lrs_Fb011 = this.fb011dao.findDadosFb011sSalarioByHomologNet(voCadAb83Usado.getAb83id(), 
							voAb92Salario.getAb92codigo(), cal_dataFim.get(Calendar.MONTH) + 1, cal_dataFim.get(Calendar.YEAR), false);
					boolean b_naoExisteRubricas = (lrs_Fb011 == null || lrs_Fb011.size() == 0);
					
					ListResultSet lrs_Fb011Externas = this.fb011dao.findDadosFb011sSalarioByHomologNet(voCadAb83Usado.getAb83id(), 
							voAb92Salario.getAb92codigo(), cal_dataFim.get(Calendar.MONTH) + 1, cal_dataFim.get(Calendar.YEAR), true);
					boolean b_naoExisteRubricasExternas = (lrs_Fb011Externas == null || lrs_Fb011Externas.size() == 0);					
					
					ElementXML elementSalario = null;
					
					// Salario is created whenever either list has rows, which keeps elementSalario
					// non-null inside the two blocks below. TPFormacao is ab83salfv plus one, so 0
					// becomes 1. TPSalario maps saltipo 0 to 1 and any other value to 2.
					if (!b_naoExisteRubricas || !b_naoExisteRubricasExternas)
					{
						elementSalario = elementSalarios.addFilho("Salario");
						
						elementSalario.addFilho("DTAnoMes", new SimpleDateFormat("yyyyMM").format(cal_dataFim.getTime()), true);
						elementSalario.addFilho("TPFormacao", voCadAb83Usado.getAb83salfv().intValue() + 1, true);
						elementSalario.addFilho("TPSalario", (voCadAb83Usado.getAb83saltipo().intValue() == 0) ? 1 : 2, false);					
					}
					
					if (!b_naoExisteRubricas)
					{
						ElementXML elementRubricas = elementSalario.addFilho("Rubricas");
						for (int i = 0; i < lrs_Fb011.size(); i++)
						{
							ElementXML elementRubrica = elementRubricas.addFilho("Rubrica");
							elementRubrica.addFilho("CDTipoRubrica", lrs_Fb011.getString(i, "ab19codigo"), true);
							elementRubrica.addFilho("VLRubrica", ajustarDecimalXML(lrs_Fb011.getDecimal(i, "fb011valor"), 2, false), false);
								
							Decimal dec_fator = lrs_Fb011.getDecimal(i, "ab93fatorsb");
							
							// PCPercentualRubrica is written only for factors above 1, as the
							// excess in percent: a factor of 1.5 gives 50. This value is not
							// passed through ajustarDecimalXML.
							if (dec_fator.compareTo(new Decimal(1)) > 0)
							{
								elementRubrica.addFilho("PCPercentualRubrica", dec_fator.subtract(1.0).multiply(100.0), false);
							}
							
							elementRubrica.addFilho("NRHoras", ajustarDecimalXML(lrs_Fb011.getDecimal(i, "fb011ref"), 2, false), false);
						}
					}
					
					if (!b_naoExisteRubricasExternas)
					{
						ElementXML elementRubricasExternas = elementSalario.addFilho("RubricasExternas");
						
							for (int i = 0; i < lrs_Fb011Externas.size(); i++)
							{
								ElementXML elementRubricaExterna = elementRubricasExternas.addFilho("RubricaExterna");
							
								elementRubricaExterna.addFilho("CDRubricaExterna", lrs_Fb011Externas.getString(i, "ab19codigo"), false);
								elementRubricaExterna.addFilho("VLVerbaRescisoria", ajustarDecimalXML(lrs_Fb011Externas.getDecimal(i, "fb011valor"), 2, false), false);
									
								// The three integer indicators are concatenated as text, not
								// added, because the expression starts with an empty string: 1, 0
								// and 1 give "101". The same rule builds
								// CDIndicadorIntegracaoBaseCalculo and the discount codes below.
								elementRubricaExterna.addFilho("CDIncidenteTributacao", "" +
										lrs_Fb011Externas.getInteger(i, "ab93hfgts") + 
										lrs_Fb011Externas.getInteger(i, "ab93hinss") +
										lrs_Fb011Externas.getInteger(i, "ab93hirrf"), false);
								elementRubricaExterna.addFilho("CDIndicadorIntegracaoBaseCalculo", "" +
										lrs_Fb011Externas.getInteger(i, "ab93eferias") + 
										lrs_Fb011Externas.getInteger(i, "ab93erep13") +
										lrs_Fb011Externas.getInteger(i, "ab93eaviso"), false);
							}
					}
					// Stepping back one month is what ends the loop; the start calendar stays
					// fixed.
					cal_dataFim.add(Calendar.MONTH, -1);	
				}
				
				elementFinanceiro.addFilho("NRQuantidadeDsr", i_qtdeDSR, true);
				elementFinanceiro.addFilho("VLSalarioLiquidoMesAnteriorRescisao", ajustarDecimalXML(dec_salarioAnterior, 2, false), true);
							
				// The salary loop moved cal_dataFim back, so it is reset to the rescission date
				// here. Every discount query below uses its month and year.
				cal_dataFim.setTime(d_dataRescisao);
				
				ElementXML elementDesconto = elementContrato.addFilho("Desconto");
								
				String s_codigoEventoAdiantamentoSal = this.ab01dao.findOneStringByCcp("EVEADPAGO", "SFP");
				
				Decimal dec_valorAdiantamentoSal = new Decimal(0);
				// The advance is looked up only when EVEADPAGO is configured; otherwise it stays 0
				// and is written as "0".
				if (s_codigoEventoAdiantamentoSal != null)
				{
					dec_valorAdiantamentoSal = this.fb011dao.findValorEventosByHomologNet(voCadAb83Usado.getAb83id(), 
							new String[]{s_codigoEventoAdiantamentoSal}, cal_dataFim.get(Calendar.MONTH) + 1, cal_dataFim.get(Calendar.YEAR));
				}

				elementDesconto.addFilho("VLAdiantamentoSalarial", ajustarDecimalXML(dec_valorAdiantamentoSal, 2, false), true);
				
				String s_codigoEvento13Integral = this.ab01dao.findOneStringByCcp("EVEAD13LIQUIDO", "SFP");
				String s_codigoEvento13Parcela = this.ab01dao.findOneStringByCcp("EVE1PARC13", "SFP");				
				
				Decimal dec_adiantamento13 = new Decimal(0);
				
				// Both EVEAD13LIQUIDO and EVE1PARC13 must be configured, and the two codes are
				// then queried together for the rescission month. If either is missing, the value
				// stays 0.
				if (s_codigoEvento13Integral != null && s_codigoEvento13Parcela != null)
				{
					dec_adiantamento13 = this.fb011dao.findValorEventosByHomologNet(voCadAb83Usado.getAb83id(), 
							new String[]{s_codigoEvento13Integral, s_codigoEvento13Parcela}, 
							cal_dataFim.get(Calendar.MONTH) + 1, cal_dataFim.get(Calendar.YEAR));					
				}
				
				elementDesconto.addFilho("VLAdiantamento13Salario", ajustarDecimalXML(dec_adiantamento13, 2, false), true);

				elementDesconto.addFilho("NRFaltas", i_faltas, true);

				// Argument amounts are formatted with two decimals. Null or zero amounts become
				// "0" because every call passes false for b_permiteNull.
				elementDesconto.addFilho("VLValeTransporte", ajustarDecimalXML(dec_descontoVT, 2, false), true);
				elementDesconto.addFilho("VLValeAlimentacao",ajustarDecimalXML(dec_descontoVA, 2, false), true);

				elementDesconto.addFilho("VLReembolsoVT", ajustarDecimalXML(dec_reembolsoVT, 2, false), false);
				elementDesconto.addFilho("VLReembolsoVA", ajustarDecimalXML(dec_reembolsoVA, 2, false), false);

				elementDesconto.addFilho("VLCreditoConsignado", ajustarDecimalXML(dec_creditoConsig, 2, false), true);
				elementDesconto.addFilho("VLIndenizacao", ajustarDecimalXML(dec_indenizacao, 2, false), true);
				elementDesconto.addFilho("VLContribuicaoPrevidenciaPrivada", ajustarDecimalXML(dec_contribuicaoPrivada, 2, false), true);
				elementDesconto.addFilho("VLContribuicaoFapi", ajustarDecimalXML(dec_contribuicaoFapi, 2, false), true);
				elementDesconto.addFilho("VLContribuicaoSindicalLaboral", ajustarDecimalXML(dec_contribuicaoSindical, 2, false), true);
				elementDesconto.addFilho("VLOutrasDeducoesBaseCalculoIRRF", ajustarDecimalXML(dec_outrasDeducoes, 2, false), true);
				elementDesconto.addFilho("VLCompensacaoDiasSalarioFeriasMesAfastamento", ajustarDecimalXML(dec_compensacaoFerias, 2, false), true);
				elementDesconto.addFilho("VLComplementacaoIRRFRendimentoMesQuitacao", ajustarDecimalXML(dec_irrfRendimento, 2, false), false);

				ListResultSet lrs_Fb011Desconto = this.fb011dao.findDadosFb011sDescontoByHomologNet(voCadAb83Usado.getAb83id(), 
						voAb92Desconto.getAb92codigo(), cal_dataFim.get(Calendar.MONTH) + 1, cal_dataFim.get(Calendar.YEAR));
				
				// Each Fb011 row for the voAb92Desconto code in the rescission month becomes an
				// Outro entry, and Outros is omitted when there are none.
				if (lrs_Fb011Desconto != null && lrs_Fb011Desconto.size() > 0)
				{
					ElementXML elementOutros = elementDesconto.addFilho("Outros");
					
					for (int i = 0; i < lrs_Fb011Desconto.size(); i++)
					{
						ElementXML elementOutro = elementOutros.addFilho("Outro");
						elementOutro.addFilho("CDOutro", lrs_Fb011Desconto.getString(i, "ab19codigo"), false);
						elementOutro.addFilho("VLDesconto", ajustarDecimalXML(lrs_Fb011Desconto.getDecimal(i, "fb011valor"), 2, false), false);
						
						elementOutro.addFilho("CDIncidenteTributacao", "" +
								lrs_Fb011Desconto.getInteger(i, "ab93hfgts") + 
								lrs_Fb011Desconto.getInteger(i, "ab93hinss") +
								lrs_Fb011Desconto.getInteger(i, "ab93hirrf"), false);
					}
				}
				
				try 
				{
					// The path is the directory, the platform separator, s_nomeArquivo and ".xml".
					// Any IOException from writing, and any exception from the steps above,
					// reaches the caller unchanged.
					elementEmpregador.write(s_diretorio + File.separator + s_nomeArquivo + ".xml");
				}
				catch (IOException e)
				{
					throw e;
				}
			} 
			catch (Exception e) 
			{
				throw e;
			}
	}
	
	/**
	 * Formats dec_valor with i_decimal decimal places and '.' as separator, whatever the locale.
	 * The pattern's fraction part comes from formatting 0 with i_decimal minimum integer digits: 2
	 * gives "00" and the pattern "##0.00", which has no grouping, so 1234.5 becomes "1234.50".
	 * With i_decimal 0 the rounded value's own toString is used instead. A null value, or one for
	 * which equals(0.00) holds, yields null when b_permiteNull is true and "0" otherwise.
	 */
	private String ajustarDecimalXML(Decimal dec_valor, int i_decimal, boolean b_permiteNull)
	{
		String s_string = null;
		
		if (dec_valor != null && !dec_valor.equals(0.00))
		{			
			NumberFormat numberFormat = NumberFormat.getIntegerInstance();
			numberFormat.setGroupingUsed(false);
			numberFormat.setMinimumIntegerDigits(i_decimal);
			
			// Default-locale symbols have the decimal separator forced to '.', so a locale using a
			// comma still produces "12.30".
			DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance();
			symbols.setDecimalSeparator('.');
			
			DecimalFormat decimalFormat = new DecimalFormat("##0." + numberFormat.format(0), symbols);
			
			if (i_decimal == 0)
			{
				s_string = dec_valor.round(i_decimal).toString();
			}	else	{
				// The value is first rounded by Decimal.round to i_decimal places, and the pattern
				// then fixes how many fraction digits are printed.
				s_string = decimalFormat.format(dec_valor.round(i_decimal));
			}
		}	else	{
			s_string = (b_permiteNull) ? null : "0";
		}
		
		return s_string;
	}
}
