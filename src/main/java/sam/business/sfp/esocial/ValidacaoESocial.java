/*
 * Gathers static entry points named after eSocial validation rules, plus isCodigoValido, a test of
 * whether a code is in an array. Each rule takes the XMLDoc that a generator's validar parsed from
 * its generated XML. A generator calls the rules it needs in sequence, as GeradorS3000 does with
 * four of them. The class has no fields, so no call depends on an earlier one.
 */
package sam.business.sfp.esocial;

import sam.kernel.util.XMLDoc;

public class ValidacaoESocial {

	public static void REGRA_ADMISSAO_POSTERIOR_INICIO_ATIVIDADES(XMLDoc resultado) {

	}

	public static void REGRA_ADMISSAO_RETIFICA_DT_ADM(XMLDoc resultado) {

	}

	public static void REGRA_ADMISSAO_VALIDA_DT_ADM(XMLDoc resultado) {

	}

	public static void REGRA_ADMISSAO_VALIDA_DURACAO_CONTRATO(XMLDoc resultado) {

	}

	public static void REGRA_ADMISSAO_VALIDA_MATRICULA(XMLDoc resultado) {

	}

	public static void REGRA_AFASTAMENTO(XMLDoc resultado) {

	}

	public static void REGRA_ALTERA_CATEG(XMLDoc resultado) {

	}

	public static void REGRA_AVISO_PREVIO_DT_FUTURA(XMLDoc resultado) {

	}

	public static void REGRA_BLOQUEIA_USO_CPF_EMPREGADOR(XMLDoc resultado) {

	}

	public static void REGRA_CAT_IDENTIFICACAO_TRABALHADOR(XMLDoc resultado) {

	}

	public static void REGRA_COMPATIBILIDADE_CATEGORIA_CLASSTRIB(XMLDoc resultado) {

	}

	public static void REGRA_COMPATIB_CATEG_EVENTO(XMLDoc resultado) {

	}

	public static void REGRA_COMPATIB_REGIME_PREV(XMLDoc resultado) {

	}

	public static void REGRA_DESLIG_EXCLUI_DESLIGAMENTO_REINTEG(XMLDoc resultado) {

	}

	public static void REGRA_DESLIG_EXCLUSAO_EVENTO(XMLDoc resultado) {

	}

	public static void REGRA_DESLIG_EXISTE_EVENTO_POSTERIOR(XMLDoc resultado) {

	}

	public static void REGRA_DESLIG_TRABALHADOR_AFASTADO(XMLDoc resultado) {

	}

	public static void REGRA_DESLIG_VALIDA_DT_DESLIGAMENTO(XMLDoc resultado) {

	}

	public static void REGRA_DUPLICIDADE_AVISO_PREVIO(XMLDoc resultado) {

	}

	public static void REGRA_DUPLICIDADE_EVENTO_CDT(XMLDoc resultado) {

	}

	public static void REGRA_DUPLICIDADE_EVENTO_INS(XMLDoc resultado) {

	}

	public static void REGRA_EVENTOS_EXTEMP(XMLDoc resultado) {

	}

	public static void REGRA_EVENTO_EXT_SEM_IMPACTO_FOPAG(XMLDoc resultado) {

	}

	public static void REGRA_EVETRAB_VALIDA_OPCAO_FGTS(XMLDoc resultado) {

	}

	/**
	 * GeradorS3000.validar calls this rule first, then REGRA_EXISTE_INFO_EMPREGADOR,
	 * REGRA_VALIDA_EMPREGADOR and REGRA_VALIDA_ID_EVENTO, all on the same document.
	 */
	public static void REGRA_EVE_EXCLUSAO_VALIDA_NRRECIBO(XMLDoc resultado) {

	}

	public static void REGRA_EVE_FOPAG_AQUISPRODUCAO_ESTABELECIMENTO(XMLDoc resultado) {

	}

	public static void REGRA_EVE_FOPAG_COMERC_PROD(XMLDoc resultado) {

	}

	public static void REGRA_EVE_FOPAG_INCOMPAT_DECTERCEIRO(XMLDoc resultado) {

	}

	public static void REGRA_EVE_FOPAG_IND_RETIFICACAO(XMLDoc resultado) {

	}

	public static void REGRA_EVE_FOPAG_INFO_COMPAT_CLASSTRIB(XMLDoc resultado) {

	}

	public static void REGRA_EVE_FOPAG_PERMITE_EXCLUSAO(XMLDoc resultado) {

	}

	public static void REGRA_EXCLUI_EVENTO_AFASTAMENTO(XMLDoc resultado) {

	}

	public static void REGRA_EXCLUI_EVENTO_AVISO_PREVIO(XMLDoc resultado) {

	}

	public static void REGRA_EXCLUI_EVENTO_CAT(XMLDoc resultado) {

	}

	public static void REGRA_EXCLUI_EVENTO_CDT_INICIO(XMLDoc resultado) {

	}

	public static void REGRA_EXCLUI_EVENTO_TSV_INICIO(XMLDoc resultado) {

	}

	public static void REGRA_EXCLUSAO_ADMISSAO_PRELIMINAR(XMLDoc resultado) {

	}

	public static void REGRA_EXCLUSAO_EVENTO_ADMISSAO(XMLDoc resultado) {

	}

	public static void REGRA_EXISTE_CAT_OBITO_ANTERIOR(XMLDoc resultado) {

	}

	public static void REGRA_EXISTE_CAT_ORIGEM(XMLDoc resultado) {

	}

	public static void REGRA_EXISTE_EVENTO_AFASTAMENTO(XMLDoc resultado) {

	}

	public static void REGRA_EXISTE_EVENTO_AVISO_PREVIO(XMLDoc resultado) {

	}

	public static void REGRA_EXISTE_EVENTO_DESLIGAMENTO(XMLDoc resultado) {

	}

	public static void REGRA_EXISTE_EVENTO_INICIO_CDT(XMLDoc resultado) {

	}

	public static void REGRA_EXISTE_EVENTO_INICIO_INS(XMLDoc resultado) {

	}

	public static void REGRA_EXISTE_EVENTO_TSV_INICIO(XMLDoc resultado) {

	}

	public static void REGRA_EXISTE_INFO_COND_AMB(XMLDoc resultado) {

	}

	public static void REGRA_EXISTE_INFO_EMPREGADOR(XMLDoc resultado) {

	}

	public static void REGRA_EXISTE_TRABALHADOR(XMLDoc resultado) {

	}

	public static void REGRA_EXISTE_VINCULO(XMLDoc resultado) {

	}

	public static void REGRA_FAP_ALERTA(XMLDoc resultado) {

	}

	public static void REGRA_GERAL_VALIDA_DADOS_TABCONTRIB(XMLDoc resultado) {

	}

	public static void REGRA_GERAL_VALIDA_NOME(XMLDoc resultado) {

	}

	/**
	 * Unlike the other rule methods, this one also takes an event-type string alongside the
	 * document.
	 */
	public static void REGRA_INFO_EMP_PERIODO_CONFLITANTE(XMLDoc resultado, String tipoEvento) {

	}

	public static void REGRA_INFO_EMP_VALIDA_CLASSTRIB_BASE_ALCANTARA(XMLDoc resultado) {

	}

	public static void REGRA_INFO_EMP_VALIDA_DTINICIAL(XMLDoc resultado) {

	}

	public static void REGRA_INFO_EMP_VALIDA_RAIZ_CNPJ(XMLDoc resultado) {

	}

	public static void REGRA_PAGTO_IND_RETIFICACAO(XMLDoc resultado) {

	}

	public static void REGRA_PAGTO_PERMITE_EXCLUSAO(XMLDoc resultado) {

	}

	public static void REGRA_PERMITE_ALT_EXCL_CODSUSP(XMLDoc resultado) {

	}

	public static void REGRA_REABERTURA_VALIDA_PERIODO_APURACAO(XMLDoc resultado) {

	}

	public static void REGRA_REABERT_PERMITE_EXCLUSAO(XMLDoc resultado) {

	}

	public static void REGRA_REINTEG_EXCLUSAO_EVENTO(XMLDoc resultado) {

	}

	public static void REGRA_REMUN_ANUAL_DEZEMBRO(XMLDoc resultado) {

	}

	public static void REGRA_REMUN_CATEG_COMPATIVEL_CLASSTRIB(XMLDoc resultado) {

	}

	public static void REGRA_REMUN_CATEG_COMPATIVEL_TPLOTACAO(XMLDoc resultado) {

	}

	public static void REGRA_REMUN_CATEG_EXISTENTE_RET(XMLDoc resultado) {

	}

	public static void REGRA_REMUN_CONTROLE_DUPLICIDADE(XMLDoc resultado) {

	}

	public static void REGRA_REMUN_EXISTE_ESTAB(XMLDoc resultado) {

	}

	public static void REGRA_REMUN_IND_RETIFICACAO(XMLDoc resultado) {

	}

	public static void REGRA_REMUN_JA_EXISTE_DESLIGAMENTO(XMLDoc resultado) {

	}

	public static void REGRA_REMUN_PERMITE_EXCLUSAO(XMLDoc resultado) {

	}

	public static void REGRA_REMUN_TRAB_EXISTENTE_RET(XMLDoc resultado) {

	}

	public static void REGRA_REMUN_VALIDA_INFO_COMPLEMENTAR(XMLDoc resultado) {

	}

	public static void REGRA_RETIFICACAO_NAO_PERMITIDA(XMLDoc resultado) {

	}

	public static void REGRA_RETIFICA_DT_ACIDENTE(XMLDoc resultado) {

	}

	public static void REGRA_RETIFICA_MESMO_VINCULO(XMLDoc resultado) {

	}

	public static void REGRA_RUBRICA_COMPATIVEL_CATEGORIA(XMLDoc resultado) {

	}

	public static void REGRA_RUBRICA_COMPATIVEL_DECTERCEIRO(XMLDoc resultado) {

	}

	public static void REGRA_RUBRICA_COMPATIVEL_REGIME_PREV(XMLDoc resultado) {

	}

	public static void REGRA_RUBRICA_COMPATIVEL_RESC(XMLDoc resultado) {

	}

	public static void REGRA_TABESTAB_VALIDA_ESTABELECIMENTO(XMLDoc resultado) {

	}

	public static void REGRA_TABESTAB_VALIDA_GILRAT(XMLDoc resultado) {

	}

	public static void REGRA_TABESTAB_VALIDA_INFO_CNO(XMLDoc resultado) {

	}

	public static void REGRA_TABGERAL_ALTERACAO_PERIODO_CONFLITANTE(XMLDoc resultado) {

	}

	public static void REGRA_TABGERAL_EXISTE_REGISTRO_ALTERADO(XMLDoc resultado) {

	}

	public static void REGRA_TABGERAL_EXISTE_REGISTRO_EXCLUIDO(XMLDoc resultado) {

	}

	public static void REGRA_TABGERAL_INCLUSAO_PERIODO_CONFLITANTE(XMLDoc resultado) {

	}

	public static void REGRA_TABLOTACAO_COMPATIB_TPLOTACAO_CLASSTRIB(XMLDoc resultado) {

	}

	public static void REGRA_TABLOTACAO_EXISTE_TABOPERPORTUARIO(XMLDoc resultado) {

	}

	public static void REGRA_TABLOTACAO_VALIDA_CNO_PARCIAL(XMLDoc resultado) {

	}

	public static void REGRA_TABLOTACAO_VALIDA_FPASTERCEIROS(XMLDoc resultado) {

	}

	public static void REGRA_TABOPPORTUARIO_VALIDA_OGMO(XMLDoc resultado) {

	}

	public static void REGRA_TAB_PERMITE_EXCLUSAO(XMLDoc resultado) {

	}

	public static void REGRA_TOTALIZ_CONTING(XMLDoc resultado) {

	}

	public static void REGRA_TSV_ATIVO_NA_DTEVENTO(XMLDoc resultado) {

	}

	public static void REGRA_TSV_COMPATIBILIDADE_CLASSTRIB_CATEGORIA(XMLDoc resultado) {

	}

	public static void REGRA_TSV_RETIFICA_EVENTO_INICIO(XMLDoc resultado) {

	}

	public static void REGRA_TSV_VERIFICA_DUPLICIDADE(XMLDoc resultado) {

	}

	public static void REGRA_VALIDA_ADMISSAO_PRELIMINAR(XMLDoc resultado) {

	}

	public static void REGRA_VALIDA_CNPJ(XMLDoc resultado) {

	}

	public static void REGRA_VALIDA_DT_FUTURA(XMLDoc resultado) {

	}

	public static void REGRA_VALIDA_DT_PGTO(XMLDoc resultado) {

	}

	public static void REGRA_VALIDA_EMPREGADOR(XMLDoc resultado) {

	}

	public static void REGRA_VALIDA_FAP(XMLDoc resultado) {

	}

	public static void REGRA_VALIDA_FECHAMENTO_FOPAG(XMLDoc resultado) {

	}

	public static void REGRA_VALIDA_ID_EVENTO(XMLDoc resultado) {

	}

	public static void REGRA_VALIDA_PERIODO_APURACAO(XMLDoc resultado) {

	}

	public static void REGRA_VALIDA_PER_APUR_PGTO(XMLDoc resultado) {

	}

	public static void REGRA_VALIDA_PROCESSO(XMLDoc resultado) {

	}

	public static void REGRA_VALIDA_TRABALHADOR_BASE_CNIS(XMLDoc resultado) {

	}

	public static void REGRA_VALIDA_TRABALHADOR_BASE_CPF(XMLDoc resultado) {

	}

	public static void REGRA_VINCULO_ATIVO_NA_DTEVENTO(XMLDoc resultado) {

	}

	/**
	 * Returns true when codigoVerificar equals some element of codigos, found by a linear scan.
	 * For example, {"1","2"} with "2" matches at index 1 and returns true. With "02" it returns
	 * false, because the match is exact string equality with no numeric or case normalisation.
	 */
	public static boolean isCodigoValido(String[] codigos, String codigoVerificar) {
		// equals is called on each array element, so a null element reached before a match throws
		// NullPointerException. A null codigoVerificar simply never matches and gives false. An
		// empty array skips the loop.
		for (int i = 0; i < codigos.length; i++) {
			// The scan stops at the first match, so duplicate codes in the array do not change the
			// result.
			if (codigos[i].equals(codigoVerificar)) {
				return true;
			}
		}
		// Reached only when no element matched, including the case of an empty array.
		return false;
	}

}
