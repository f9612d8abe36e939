/*
 * Stand-in for the company's Delphi DataSnap REST server (server classes TDDS_Principal and
 * TDDS_RH), which cannot be had here. It answers the requests of the client stand-in in
 * stubs/src/com/lanronia/javaandroid (same paths, same JSON) with the methods that the app calls,
 * computed from the data file it is started with (stubs/server/dados.json). See README.md.
 */
package servidor;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * GET /datasnap/rest/Class/Method/in1/in2... or POST with the inputs as a JSON array; the reply
 * is {"result": [value]}, or {"error": "message"}. A leading "{" is read off every string input.
 */
public class ServidorDataSnap {

    /** The 27 values of getLogar, in the order that DAO_Logar reads them. */
    static final List<String> CAMPOS_LOGIN = Arrays.asList("NOME", "CHAPA", "SITUACAO", "ATIVO",
            "FUNCAO", "DT_ADMISSAO", "SALARIO", "ENDERECO", "SINDICATO", "CPF", "PIS", "CTPS_NUM",
            "CTPS_SERIE", "CTPS_UF", "RG", "RG_ORG", "RG_UF", "RG_TITULO", "TELEFONE", "HORARIO",
            "SETOR", "CODSECAO", "ACESSO", "INICIO_FERIAS", "FIM_FERIAS", "VALOR_DIARIO_VT",
            "VALOR_DIARIO_VR_VA");

    private final JSONObject dados;
    private final HttpServer http;

    private ServidorDataSnap(int porta, JSONObject dados) throws IOException {
        this.dados = dados;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", porta), 0);
        http.createContext("/datasnap/rest/", this::atender);
        http.start();
    }

    /** Starts the server on the port (0 takes a free one) with the data given. */
    public static ServidorDataSnap iniciar(int porta, JSONObject dados) throws IOException {
        return new ServidorDataSnap(porta, dados);
    }

    public int getPorta() {
        return http.getAddress().getPort();
    }

    public void parar() {
        http.stop(0);
    }

    /** java servidor.ServidorDataSnap PORT DATA_FILE */
    public static void main(String[] args) throws Exception {
        int porta = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String arquivo = args.length > 1 ? args[1] : "stubs/server/dados.json";
        JSONObject dados = new JSONObject(new String(Files.readAllBytes(Paths.get(arquivo)), StandardCharsets.UTF_8));
        ServidorDataSnap servidor = iniciar(porta, dados);
        System.out.println("DataSnap stand-in on 127.0.0.1:" + servidor.getPorta() + " with " + arquivo);
    }

    private void atender(HttpExchange troca) throws IOException {
        int status = 200;
        JSONObject resposta = new JSONObject();
        try {
            String[] partes = troca.getRequestURI().getRawPath().substring("/datasnap/rest/".length()).split("/", -1);
            if (partes.length < 2) {
                throw new IllegalArgumentException("Caminho sem classe e metodo");
            }
            List<Object> entradas = new ArrayList<>();
            if ("POST".equals(troca.getRequestMethod())) {
                try (InputStream in = troca.getRequestBody()) {
                    JSONArray corpo = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                    for (int i = 0; i < corpo.length(); i++) {
                        entradas.add(semChave(corpo.get(i)));
                    }
                }
            } else {
                for (int i = 2; i < partes.length; i++) {
                    entradas.add(semChave(URLDecoder.decode(partes[i], "UTF-8")));
                }
            }
            JSONArray resultado = new JSONArray();
            synchronized (dados) {
                Object valor = chamar(partes[0] + "." + partes[1], entradas);
                if (valor != SEM_RETORNO) {
                    resultado.put(valor);
                }
            }
            resposta.put("result", resultado);
        } catch (NoSuchMethodError e) {
            status = 404;
            erro(resposta, e.getMessage());
        } catch (Exception e) {
            status = 500;
            erro(resposta, e.toString());
        }
        byte[] corpo = resposta.toString().getBytes(StandardCharsets.UTF_8);
        troca.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        troca.sendResponseHeaders(status, corpo.length);
        try (OutputStream out = troca.getResponseBody()) {
            out.write(corpo);
        }
    }

    private static void erro(JSONObject resposta, String msg) {
        try {
            resposta.put("error", msg);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object semChave(Object valor) {
        if (valor instanceof String && ((String) valor).startsWith("{")) {
            return ((String) valor).substring(1);
        }
        return valor;
    }

    private static final Object SEM_RETORNO = new Object();

    private Object chamar(String metodo, List<Object> e) throws Exception {
        switch (metodo) {
            case "TDDS_Principal.EchoString":
                return texto(e, 0);
            case "TDDS_Principal.ReverseString":
                return new StringBuilder(texto(e, 0)).reverse().toString();
            case "TDDS_Principal.ADQ_Func_EnvelopeCalcFields":
                return SEM_RETORNO;
            case "TDDS_Principal.getLogar":
                return getLogar(texto(e, 0), texto(e, 1));
            case "TDDS_Principal.setCriarEditarUsuario":
                return setCriarEditarUsuario(texto(e, 0), texto(e, 1), texto(e, 2), texto(e, 3));
            case "TDDS_Principal.GetValidarAcesso":
                return bloqueado(texto(e, 0)) ? "Acesso Restrito" : "Acesso Liberado";
            case "TDDS_Principal.SetAtualizarAcesso":
                objeto("acessos").put(texto(e, 0), agora());
                return "";
            case "TDDS_Principal.GetContra_Cheque":
                return GetContra_Cheque(texto(e, 0), texto(e, 1));
            case "TDDS_Principal.GetDetalhes_Contra_Cheque":
                return tabela(itens(texto(e, 1), "contra_cheque", "COMPETENCIA", texto(e, 2), null, texto(e, 0)),
                        "DESCRICAO", "REF", "VALOR");
            case "TDDS_Principal.GetDecimoTerceiro":
                return GetDecimoTerceiro(texto(e, 0), texto(e, 1));
            case "TDDS_Principal.GetDetalhesDecimoTerceiro":
                return tabela(itens(texto(e, 0), "decimo", "ANO", texto(e, 1), texto(e, 2), null),
                        "DESCRICAO", "REF", "VALOR", "PROVDESCBASE");
            case "TDDS_RH.GetVagas":
                return tabela(vagasAbertas(), "ID", "CARGO", "JORNADA", "LOCAL", "REQUISITOS");
            case "TDDS_RH.SetInscricoes":
                return SetInscricoes((JSONObject) e.get(0));
            case "TDDS_RH.GetInscricoesRealizadas":
                return tabela(inscricoes(texto(e, 0)), "ID", "CARGO", "JORNADA", "LOCAL", "NOME", "TELEFONE",
                        "CELULAR", "STATUS", "INDICACAO", "OBS_FUNC", "DH_MUDANCA_STATUS");
            case "TDDS_RH.SetVisualizarInscricao":
                return SetVisualizarInscricao(texto(e, 0), Integer.parseInt(texto(e, 1)));
            default:
                throw new NoSuchMethodError("Metodo inexistente: " + metodo);
        }
    }

    private static String texto(List<Object> entradas, int i) {
        if (i >= entradas.size()) {
            throw new IllegalArgumentException("Falta a entrada " + (i + 1));
        }
        return String.valueOf(entradas.get(i));
    }

    private JSONArray lista(String nome) throws JSONException {
        if (!dados.has(nome)) {
            dados.put(nome, new JSONArray());
        }
        return dados.getJSONArray(nome);
    }

    private JSONObject objeto(String nome) throws JSONException {
        if (!dados.has(nome)) {
            dados.put(nome, new JSONObject());
        }
        return dados.getJSONObject(nome);
    }

    private static String agora() {
        return new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(new Date());
    }

    static final String GERADO = "Contrar-Cheque Gerado com Sucesso";

    /**
     * The employee's items of a list ("contra_cheque" by COMPETENCIA, "decimo" by ANO and MES),
     * of one kind (P, D or B) where tipo is given. PROVDESCBASE is the item's kind.
     */
    private List<JSONObject> itens(String chapa, String lista, String campo, String valor, String mes, String tipo) throws JSONException {
        List<JSONObject> r = new ArrayList<>();
        JSONObject f = funcionario(chapa);
        JSONArray todos = f == null ? new JSONArray() : f.optJSONArray(lista);
        for (int i = 0; todos != null && i < todos.length(); i++) {
            JSONObject item = todos.getJSONObject(i);
            if (item.optString(campo).equals(valor) && (mes == null || item.optString("MES").equals(mes))
                    && (tipo == null || item.optString("TIPO").equals(tipo))) {
                r.add(new JSONObject(item.toString()).put("PROVDESCBASE", item.optString("TIPO")));
            }
        }
        return r;
    }

    private static double soma(List<JSONObject> itens, String tipo) {
        double total = 0;
        for (JSONObject item : itens) {
            if (item.optString("TIPO").equals(tipo)) {
                total += item.optDouble("VALOR", 0);
            }
        }
        return total;
    }

    private static String valor(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    /** {"columns": [...], "rows": [[...], ...]} with the given columns of each item. */
    private static JSONObject tabela(List<JSONObject> itens, String... colunas) throws JSONException {
        JSONArray linhas = new JSONArray();
        for (JSONObject item : itens) {
            JSONArray linha = new JSONArray();
            for (String c : colunas) {
                linha.put(item.opt(c));
            }
            linhas.put(linha);
        }
        return new JSONObject().put("columns", new JSONArray(Arrays.asList(colunas))).put("rows", linhas);
    }

    private JSONArray GetContra_Cheque(String chapa, String competencia) throws JSONException {
        List<JSONObject> itens = itens(chapa, "contra_cheque", "COMPETENCIA", competencia, null, null);
        double p = soma(itens, "P"), d = soma(itens, "D"), b = soma(itens, "B");
        return new JSONArray().put(competencia).put(valor(p)).put(valor(d)).put(valor(b)).put(valor(p - d))
                .put(itens.isEmpty() ? "Não existe Contra-Cheque para a competência " + competencia : GERADO);
    }

    private JSONArray GetDecimoTerceiro(String chapa, String ano) throws JSONException {
        JSONArray r = new JSONArray().put(ano);
        boolean vazio = true;
        for (String mes : new String[]{"11", "12"}) {
            List<JSONObject> itens = itens(chapa, "decimo", "ANO", ano, mes, null);
            double p = soma(itens, "P"), d = soma(itens, "D");
            r.put(valor(p)).put(valor(d)).put(valor(p - d));
            vazio &= itens.isEmpty();
        }
        return r.put(vazio ? "Não existe Décimo Terceiro para o ano " + ano : GERADO);
    }

    static final String INSCRITO = "Inscrição realizada com sucesso";

    private static boolean aberta(JSONObject vaga) {
        return vaga.optString("ABERTA").equals("S");
    }

    private List<JSONObject> vagasAbertas() throws JSONException {
        List<JSONObject> r = new ArrayList<>();
        JSONArray vagas = lista("vagas");
        for (int i = 0; i < vagas.length(); i++) {
            if (aberta(vagas.getJSONObject(i))) {
                r.add(vagas.getJSONObject(i));
            }
        }
        return r;
    }

    private JSONObject vaga(int id) throws JSONException {
        JSONArray vagas = lista("vagas");
        for (int i = 0; i < vagas.length(); i++) {
            if (vagas.getJSONObject(i).optInt("ID") == id) {
                return vagas.getJSONObject(i);
            }
        }
        return null;
    }

    /** A new enrolment with its first status and that status's time. */
    private String SetInscricoes(JSONObject json) throws JSONException {
        JSONObject vaga = vaga(json.optInt("ID_VAGA"));
        if (vaga == null || !aberta(vaga)) {
            return "Não foi possível realizar a inscrição: a vaga não está em aberto";
        }
        JSONArray inscricoes = lista("inscricoes");
        int id = 1;
        for (int i = 0; i < inscricoes.length(); i++) {
            id = Math.max(id, inscricoes.getJSONObject(i).optInt("ID") + 1);
        }
        JSONObject nova = new JSONObject(json.toString()).put("ID", id).put("STATUS", "Em Análise")
                .put("OBS_FUNC", "").put("DH_MUDANCA_STATUS", agora()).put("VISUALIZADA", "N");
        inscricoes.put(nova);
        return INSCRITO;
    }

    /** The enrolments that this CHAPA made, with their vacancy's cargo, jornada and local. */
    private List<JSONObject> inscricoes(String chapa) throws JSONException {
        List<JSONObject> r = new ArrayList<>();
        JSONArray inscricoes = lista("inscricoes");
        for (int i = 0; i < inscricoes.length(); i++) {
            JSONObject insc = inscricoes.getJSONObject(i);
            JSONObject vaga = vaga(insc.optInt("ID_VAGA"));
            if (insc.optString("CHAPA").equals(chapa) && vaga != null) {
                r.add(new JSONObject(insc.toString()).put("CARGO", vaga.opt("CARGO"))
                        .put("JORNADA", vaga.opt("JORNADA")).put("LOCAL", vaga.opt("LOCAL")));
            }
        }
        return r;
    }

    private boolean SetVisualizarInscricao(String chapa, int id) throws JSONException {
        JSONArray inscricoes = lista("inscricoes");
        for (int i = 0; i < inscricoes.length(); i++) {
            JSONObject insc = inscricoes.getJSONObject(i);
            if (insc.optInt("ID") == id && insc.optString("CHAPA").equals(chapa)) {
                insc.put("VISUALIZADA", "S");
                return true;
            }
        }
        return false;
    }

    private boolean bloqueado(String imei) throws JSONException {
        JSONArray bloqueados = lista("dispositivos_bloqueados");
        for (int i = 0; i < bloqueados.length(); i++) {
            if (bloqueados.getString(i).equals(imei)) {
                return true;
            }
        }
        return false;
    }

    private JSONObject funcionario(String chapa) throws JSONException {
        JSONArray funcionarios = lista("funcionarios");
        for (int i = 0; i < funcionarios.length(); i++) {
            if (funcionarios.getJSONObject(i).optString("CHAPA").equals(chapa)) {
                return funcionarios.getJSONObject(i);
            }
        }
        return null;
    }

    private JSONArray getLogar(String chapa, String senha) throws JSONException {
        JSONObject f = funcionario(chapa);
        JSONArray r = new JSONArray();
        if (f == null || f.optString("SENHA").isEmpty() || !f.optString("SENHA").equals(senha)) {
            return r.put("");
        }
        for (String campo : CAMPOS_LOGIN) {
            r.put(f.optString(campo));
        }
        return r;
    }

    private String setCriarEditarUsuario(String chapa, String senha, String nascimento, String cpf) throws JSONException {
        JSONObject f = funcionario(chapa);
        if (f == null || !f.optString("DT_NASCIMENTO").equals(nascimento) || !f.optString("CPF").equals(cpf)) {
            return "Informações Incorretas, informe o seu Supervisor";
        }
        boolean tinha = !f.optString("SENHA").isEmpty();
        f.put("SENHA", senha);
        return tinha ? "Usuario Atualizado com Sucesso" : "Usuario Cadastrado com Sucesso";
    }
}
