/*
 * Builds the eSocial S1050 XML for one Ab87 record and runs the shared ValidacaoESocial rules on
 * the generated text. gerar keeps the event and environment in fields, loads the record and the
 * sending company, and calls criarESocial. That method builds evtTabHorTur with its Id, ideEvento,
 * ideEmpregador and infoHorContratual. The event's Aa16tipo selects an inclusao, alteracao or
 * exclusao block. Inclusion and alteration also carry dadosHorContratual, which holds the entry
 * and exit times, the journey length, a flexibility flag and a single break interval. Every
 * builder reads the stored fields, so gerar must run before them and before validar.
 */
package sam.business.sfp.esocial;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import sam.kernel.util.ElementXML;
import sam.kernel.util.XMLConverter;
import sam.kernel.util.XMLDoc;
import sam.util.MetodosDiversos;
import sam.util.StringUtils;
import sam.vo.cadastro.Aa16;
import sam.vo.cadastro.Aa65;
import cadastro.Ab87;

public class GeradorS1050 extends GeradorESocial
{
   /**
    * These fields hold per-call state. gerar overwrites them, and the builders and validar read
    * them, so an instance produces one event at a time.
    */
   private Aa65 empresa;
   private Integer tpAmb;
   private Aa16 evento;
   private Ab87 horarioContratual;

   @Override
   public String gerar(Aa16 evento, Integer tpAmb)
   {
      this.evento = evento;
      this.tpAmb = tpAmb;

      // When no Ab87 record exists, nothing is built and null is returned. evento and tpAmb have
      // already been stored by this point.
      horarioContratual = obterRegistro(Ab87.class, evento);
      if (horarioContratual == null)
         return null;

      empresa = obterEmpresa(evento.getAa16empenvio());

      return criarESocial().toString("UTF-8");
   }

   @Override
   public void validar(String conteudo)
   {
      XMLDoc doc = XMLConverter.string2Element(conteudo);

      ValidacaoESocial.REGRA_EXISTE_INFO_EMPREGADOR(doc);
      ValidacaoESocial.REGRA_TABGERAL_ALTERACAO_PERIODO_CONFLITANTE(doc);
      ValidacaoESocial.REGRA_TABGERAL_EXISTE_REGISTRO_ALTERADO(doc);
      ValidacaoESocial.REGRA_TABGERAL_EXISTE_REGISTRO_EXCLUIDO(doc);
      ValidacaoESocial.REGRA_TABGERAL_INCLUSAO_PERIODO_CONFLITANTE(doc);

      // This reads the evento field set by gerar. The exclusion-permission rule is checked only
      // for EXCLUSAO events, while the future-date and Id rules run for every type.
      if (evento.getAa16tipo() == EXCLUSAO)
         ValidacaoESocial.REGRA_TAB_PERMITE_EXCLUSAO(doc);
      ValidacaoESocial.REGRA_VALIDA_DT_FUTURA(doc);
      ValidacaoESocial.REGRA_VALIDA_ID_EVENTO(doc);
   }

   @Override
   public String getNomeDoLayout() {
      return "S1050";
   }

   @Override
   protected String getCamposParaSerializarDelete() {
      // The columns match the codigo and esdti values that criarIdeHorContratual writes into
      // ideHorContratual.
      return "ab87codigo, ab87esdti";
   }

   @Override
   protected List<String> getTagComparacaoXML() {
      return Arrays.asList("dadosHorContratual");
   }

   @Override
   public String getTagAssinatura() {
      return "evtTabHorTur";
   }

   protected ElementXML criarESocial()
   {
      ElementXML xml = new ElementXML("eSocial");
      xml.setNamespace("http://www.esocial.gov.br/schema/evt/evtTabHorTur/v02_04_02");

      criarEvtTabHorTur(xml);

      return xml;
   }

   protected void criarEvtTabHorTur(ElementXML xml)
   {
      ElementXML evtTabHorario = xml.addFilho("evtTabHorTur");
      evtTabHorario.setAttribute("Id", comporIdDoEvento(empresa.getAa65ti(), empresa.getAa65ni()));

      criarIdeEvento(evtTabHorario);
      criarIdeEmpregador(evtTabHorario);
      criarInfoHorContratual(evtTabHorario);
   }

   protected void criarIdeEvento(ElementXML xml)
   {
      ElementXML ideEvento = xml.addFilho("ideEvento");
      ideEvento.addFilho("tpAmb", tpAmb, true);
      ideEvento.addFilho("procEmi", "1", true);
      ideEvento.addFilho("verProc", "SAM 3.01", true);
   }

   protected void criarIdeEmpregador(ElementXML xml)
   {
      ElementXML ideEmpregador = xml.addFilho("ideEmpregador");
      // Aa65ti is shifted by one for tpInsc, so a stored 0 is sent as 1 and a stored 1 as 2.
      ideEmpregador.addFilho("tpInsc", empresa.getAa65ti() + 1, true);

      String numero = StringUtils.filtrarNumeros(empresa.getAa65ni());
      String nrInsc;

      // For type 0 the number is sized to 14 characters and only the first 8 are kept: the digits
      // 12345678000190 give nrInsc 12345678. Any other type is sized to 11 characters and sent
      // whole.
      if (empresa.getAa65ti() == 0)
      {
         nrInsc = StringUtils.ajustarCampo(numero, 14, '0', true);
         nrInsc = nrInsc.substring(0, 8);
      }
      else
         nrInsc = StringUtils.ajustarCampo(numero, 11, '0', true);

      ideEmpregador.addFilho("nrInsc", nrInsc, true);
   }

   protected void criarInfoHorContratual(ElementXML xml)
   {
      ElementXML infoHorContratual = xml.addFilho("infoHorContratual");

      // Any tipo that is neither INCLUSAO nor ALTERACAO falls through to the exclusao block.
      if (evento.getAa16tipo() == INCLUSAO)
         criarInclusao(infoHorContratual);
      else if (evento.getAa16tipo() == ALTERACAO)
         criarAlteracao(infoHorContratual);
      else
         criarExclusao(infoHorContratual);
   }

   protected void criarInclusao(ElementXML xml)
   {
      ElementXML inclusao = xml.addFilho("inclusao");

      criarIdeHorContratual(inclusao);
      criarDadosHorContratual(inclusao);
   }

   protected void criarIdeHorContratual(ElementXML xml)
   {
      ElementXML ideHorContratual = xml.addFilho("ideHorContratual");
      ideHorContratual.addFilho("codHorContrat", horarioContratual.getAb87codigo(), true);

      // An inclusion starts its validity in the current month. Alteration and exclusion send the
      // month of the stored Ab87esdti date instead, in yyyy-MM form.
      Date data = (evento.getAa16tipo() == INCLUSAO ? new Date() : horarioContratual.getAb87esdti());
      ideHorContratual.addFilho("iniValid", normalizeDate(data, "yyyy-MM"), true);
   }

   protected void criarDadosHorContratual(ElementXML xml)
   {
      ElementXML dadosHorContratual = xml.addFilho("dadosHorContratual");
      // Times use the HHmm pattern, so an entry at 08:00 is sent as 0800.
      dadosHorContratual.addFilho("hrEntr", normalizeTime(horarioContratual.getAb87horae(), "HHmm"), true);
      dadosHorContratual.addFilho("hrSaida", normalizeTime(horarioContratual.getAb87horas(), "HHmm"), true);
      dadosHorContratual.addFilho("durJornada", horarioContratual.getAb87jornada(), true);
      // Any nonzero Ab87horflex value is sent as S, and only 0 gives N.
      dadosHorContratual.addFilho("perHorFlexivel", horarioContratual.getAb87horflex() == 0 ? 'N' : 'S', true);
      criarHorarioIntervalo(dadosHorContratual);
   }

   protected void criarHorarioIntervalo(ElementXML xml)
   {
      ElementXML horarioIntervalo = xml.addFilho("horarioIntervalo");
      horarioIntervalo.addFilho("tpInterv", horarioContratual.getAb87tipointerv(), true);

      // durInterv defaults to 0 and is computed only when both break times are set. In that case
      // the long value from dateDif in minutes is cast to int for the tag.
      long durIntervalo = 0;
      if (horarioContratual.getAb87interv1e() != null && horarioContratual.getAb87interv1s() != null)
         durIntervalo = MetodosDiversos.dateDif(horarioContratual.getAb87interv1e(), horarioContratual.getAb87interv1s(), MetodosDiversos.TipoData.MINUTOS);

      horarioIntervalo.addFilho("durInterv", (int) durIntervalo, true);
      horarioIntervalo.addFilho("iniInterv", normalizeTime(horarioContratual.getAb87interv1e(), "HHmm"), false);
      horarioIntervalo.addFilho("termInterv", normalizeTime(horarioContratual.getAb87interv1s(), "HHmm"), false);
   }

   protected void criarAlteracao(ElementXML xml)
   {
      ElementXML alteracao = xml.addFilho("alteracao");

      criarIdeHorContratual(alteracao);
      criarDadosHorContratual(alteracao);
      // novaValidade comes after the ide and dados blocks and always carries the current month,
      // while ideHorContratual keeps the stored start.
      criarNovaValidade(alteracao);
   }

   protected void criarNovaValidade(ElementXML xml)
   {
      ElementXML novaValidade = xml.addFilho("novaValidade");

      String data = normalizeDate(new Date(), "yyyy-MM");
      novaValidade.addFilho("iniValid", data, true);
   }

   protected void criarExclusao(ElementXML xml)
   {
      ElementXML exclusao = xml.addFilho("exclusao");

      // An exclusion sends only the identifying block, without dadosHorContratual.
      criarIdeHorContratual(exclusao);
   }
}
