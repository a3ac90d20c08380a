/*
 * Builds the eSocial S1060 XML for one work-environment entry and runs the shared ValidacaoESocial
 * rules on the generated text. The record loaded for the event is an Ab821 row. Its Ab82 parent
 * supplies the code, description, location and registration, while the row itself supplies the
 * start date and the risk-factor code. criarESocial builds evtTabAmbiente with its Id, ideEvento,
 * ideEmpregador and infoAmbiente, and the event's Aa16tipo chooses the inclusao, alteracao or
 * exclusao block. Every builder reads fields filled by gerar, so gerar must run first.
 */
package sam.business.sfp.esocial;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import sam.kernel.util.ElementXML;
import sam.kernel.util.XMLConverter;
import sam.kernel.util.XMLDoc;
import sam.util.StringUtils;
import sam.vo.cadastro.Aa16;
import sam.vo.cadastro.Aa65;
import cadastro.Ab82;
import cadastro.Ab821;

public class GeradorS1060 extends GeradorESocial
{
   /**
    * These fields hold per-call state. gerar overwrites them, and the builders and validar read
    * them, so an instance produces one event at a time.
    */
   private Aa65 empresa;
   private Integer tpAmb;
   private Aa16 evento;
   private Ab82 ambiente;
   private Ab821 ambienteHistorico;

   @Override
   public String gerar(Aa16 evento, Integer tpAmb)
   {
      this.evento = evento;
      this.tpAmb = tpAmb;

      // When no Ab821 row exists, nothing is built and null is returned. evento and tpAmb have
      // already been stored by this point.
      ambienteHistorico = obterRegistro(Ab821.class, evento);
      if (ambienteHistorico == null)
         return null;
      // ambiente is taken from the loaded row, so the parent data and the row data describe the
      // same entry.
      ambiente = ambienteHistorico.getAb82();
      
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
      return "S1060";
   }

   @Override
   protected String getCamposParaSerializarDelete() {
      // These columns belong to the Ab821 row: the risk-factor code sent in fatorRisco and the
      // start date used in ideAmbiente.
      return "ab821codfat, ab821esdti";
   }

   @Override
   protected List<String> getTagComparacaoXML() {
      return Arrays.asList("dadosAmbiente");
   }

   @Override
   public String getTagAssinatura() {
      return "evtTabAmbiente";
   }

   protected ElementXML criarESocial()
   {
      ElementXML xml = new ElementXML("eSocial");
      xml.setNamespace("http://www.esocial.gov.br/schema/evt/evtTabAmbiente/v02_04_02");

      criarEvtTabAmbiente(xml);

      return xml;
   }

   protected void criarEvtTabAmbiente(ElementXML xml)
   {
      ElementXML evtTabAmbiente = xml.addFilho("evtTabAmbiente");
      evtTabAmbiente.setAttribute("Id", comporIdDoEvento(empresa.getAa65ti(), empresa.getAa65ni()));

      criarIdeEvento(evtTabAmbiente);
      criarIdeEmpregador(evtTabAmbiente);
      criarInfoAmbiente(evtTabAmbiente);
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

      // For type 0 only the first 8 of 14 characters are kept: the digits 12345678000190 give
      // 12345678. Any other type is sized to 11 characters.
      if (empresa.getAa65ti() == 0)
      {
         nrInsc = StringUtils.ajustarCampo(numero, 14, '0', true);
         nrInsc = nrInsc.substring(0, 8);
      }
      else
         nrInsc = StringUtils.ajustarCampo(numero, 11, '0', true);

      ideEmpregador.addFilho("nrInsc", nrInsc, true);
   }

   protected void criarInfoAmbiente(ElementXML xml)
   {
      ElementXML infoAmbiente = xml.addFilho("infoAmbiente");

      // Any tipo that is neither INCLUSAO nor ALTERACAO falls through to the exclusao block.
      if (evento.getAa16tipo() == INCLUSAO)
         criarInclusao(infoAmbiente);
      else if (evento.getAa16tipo() == ALTERACAO)
         criarAlteracao(infoAmbiente);
      else
         criarExclusao(infoAmbiente);
   }

   protected void criarInclusao(ElementXML xml)
   {
      ElementXML inclusao = xml.addFilho("inclusao");

      criarIdeAmbiente(inclusao);
      criarDadosAmbiente(inclusao);
   }

   protected void criarIdeAmbiente(ElementXML xml)
   {
      ElementXML ideAmbiente = xml.addFilho("ideAmbiente");
      ideAmbiente.addFilho("codAmb", ambiente.getAb82codigo(), true);

      // codAmb comes from the parent, while iniValid uses the current month for an inclusion and
      // the row's Ab821esdti month for any other type.
      Date data = (evento.getAa16tipo() == INCLUSAO ? new Date() : ambienteHistorico.getAb821esdti());
      ideAmbiente.addFilho("iniValid", normalizeDate(data, "yyyy-MM"), true);
   }

   protected void criarDadosAmbiente(ElementXML xml)
   {
      ElementXML dadosAmbiente = xml.addFilho("dadosAmbiente");
      dadosAmbiente.addFilho("dscAmb", ambiente.getAb82descr(), true);
      dadosAmbiente.addFilho("localAmb", ambiente.getAb82local(), true);
      // tpInsc is sent as stored, without the +1 that criarIdeEmpregador applies to the employer's
      // type.
      dadosAmbiente.addFilho("tpInsc", ambiente.getAb82ti(), true);
      // The environment's number is left-padded to 14 digits, like the employer's, and is sent
      // in full.
      dadosAmbiente.addFilho("nrInsc", StringUtils.ajustarCampo(StringUtils.filtrarNumeros(ambiente.getAb82ni()),
                                                                14, '0', true), true);
      criarFatorRisco(dadosAmbiente);
   }

   protected void criarFatorRisco(ElementXML xml)
   {
      ElementXML fatorRisco = xml.addFilho("fatorRisco");
      // A single fatorRisco element is written per event, holding the code from the row loaded in
      // gerar.
      fatorRisco.addFilho("codFatRis", ambienteHistorico.getAb821codfat(), true);
   }

   protected void criarAlteracao(ElementXML xml)
   {
      ElementXML alteracao = xml.addFilho("alteracao");

      criarIdeAmbiente(alteracao);
      criarDadosAmbiente(alteracao);
      // novaValidade always carries the current month, while ideAmbiente keeps the row's stored
      // start.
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

      // An exclusion sends only the identifying block, without dadosAmbiente or fatorRisco.
      criarIdeAmbiente(exclusao);
   }
}
